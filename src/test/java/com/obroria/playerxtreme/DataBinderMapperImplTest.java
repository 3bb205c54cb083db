/*
 * Checks this package's data-binding mapper, with the library mappers it gathers. Inflating
 * through DataBindingUtil must yield the playlist row binding. The mapper must throw for untagged
 * or mismatched views and answer null or 0 for layouts, BR ids or view arrays it has no entry for.
 * Known layout tags and BR ids must resolve, and collectDependencies must list the base-adapters
 * mapper before the media-library one.
 */
package com.obroria.playerxtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obroria.playerxtreme.databinding.PlaylistItemBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void dataBindingUtilReachesTheAppMapper() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.playlist_item, null, false);
        // Shows DataBindingUtil found this app's mapper rather than an empty one.
        assertTrue(binding instanceof PlaylistItemBindingImpl);
        assertTrue(binding.getRoot() instanceof LinearLayout);
    }

    @Test
    public void refusesViewsWithoutTheLayoutsTag() {
        View untagged = new View(RuntimeEnvironment.getApplication());
        // A plain View carries no layout tag, so the mapper throws rather than guess a binding.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.playlist_item));
        View row = inflater.inflate(R.layout.playlist_item, null);
        // A playlist_item row is rejected when it is asked for as activity_in_app_purchase.
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, row, R.layout.activity_in_app_purchase));
    }

    @Test
    public void answersNullOrZeroForWhatItDoesNotHold() {
        View row = inflater.inflate(R.layout.playlist_item, null);
        // A framework layout id has no entry, so the answer is null rather than an exception, even
        // for a tagged view.
        assertNull(mapper.getDataBinder(null, row, android.R.layout.simple_list_item_1));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.playlist_item));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertNull(mapper.convertBrIdToString(5));
    }

    @Test
    public void looksUpLayoutsAndBrIds() {
        // Tags take the form layout/<name>_0 and map back to R.layout ids.
        assertEquals(R.layout.activity_in_app_purchase, mapper.getLayoutId("layout/activity_in_app_purchase_0"));
        assertEquals(R.layout.playlist_item, mapper.getLayoutId("layout/playlist_item_0"));
        // A BR id from the media library module still resolves to its name through this mapper.
        assertEquals("media", mapper.convertBrIdToString(org.videolan.medialibrary.BR.media));
    }

    @Test
    public void collectsTheLibraryMappers() {
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        // Order matters here: base adapters come first and the media library second.
        assertTrue(dependencies.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        assertTrue(dependencies.get(1) instanceof org.videolan.medialibrary.DataBinderMapperImpl);
    }
}
