/*
 * Checks the generated binding for activity_in_app_purchase. inflate must expose each listed view
 * as the same object findViewById returns from its root, and bind must reject a view inflated from
 * another layout.
 */
package com.obroria.playerxtreme.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import com.obroria.playerxtreme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityInAppPurchaseBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateBindsTheLayoutsOwnViews() {
        ActivityInAppPurchaseBinding binding = ActivityInAppPurchaseBinding.inflate(inflater);
        View root = binding.getRoot();
        // assertSame, not equality: each field must be the very view inside this tree, not one
        // from another inflation.
        assertSame(root.findViewById(R.id.btnMonthly), binding.btnMonthly);
        assertSame(root.findViewById(R.id.btnYearly), binding.btnYearly);
        assertSame(root.findViewById(R.id.tvHeading), binding.tvHeading);
        assertSame(root.findViewById(R.id.tvFeatures), binding.tvFeatures);
        assertSame(root.findViewById(R.id.tvDescription), binding.tvDescription);
        assertSame(root.findViewById(R.id.textView110), binding.textView110);
        assertSame(root.findViewById(R.id.textView16), binding.textView16);
        assertSame(root.findViewById(R.id.yearlyPurchased), binding.yearlyPurchased);
        assertEquals(R.id.layoutPayment, binding.layoutPayment.getId());
    }

    @Test
    public void bindRefusesAnotherLayoutsView() {
        View row = inflater.inflate(R.layout.playlist_item, null);
        // The row comes from playlist_item, so binding it as the purchase screen must fail instead
        // of yielding missing views.
        assertThrows(IllegalArgumentException.class, () -> ActivityInAppPurchaseBinding.bind(row));
    }
}
