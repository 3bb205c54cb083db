/*
 * Declares the binding for `activity_in_app_purchase`, with one public final field for each view
 * that has an id in that layout. The generated subclass fills these fields through the protected
 * constructor. The static `inflate` overloads build a new view tree, while `bind` wraps a view
 * tree that already exists. The overloads without a component use the default from
 * `DataBindingUtil`.
 */
package com.obroria.playerxtreme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obroria.playerxtreme.R;

public abstract class ActivityInAppPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView btnMonthly;

  @NonNull
  public final CardView btnYearly;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout layoutPayment;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CardView monthlyPurchased;

  @NonNull
  public final CardView mostPupular;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView145;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final CardView yearlyPurchased;

  /**
   * Each argument is stored without being checked. The subclass passes views taken from its
   * bindings array, so the correct view ends up in each field only if the argument order matches
   * the order of the field declarations.
   */
  protected ActivityInAppPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, CardView btnMonthly, CardView btnYearly, ImageView imageView2,
      ConstraintLayout layoutPayment, LinearLayout linearLayout, CardView monthlyPurchased,
      CardView mostPupular, TextView textView10, TextView textView11, TextView textView110,
      TextView textView111, TextView textView112, TextView textView12, TextView textView14,
      TextView textView145, TextView textView15, TextView textView16, TextView textView8,
      TextView tvDescription, TextView tvFeatures, TextView tvHeading, TextView tvTermsAndConditions,
      CardView yearlyPurchased) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnMonthly = btnMonthly;
    this.btnYearly = btnYearly;
    this.imageView2 = imageView2;
    this.layoutPayment = layoutPayment;
    this.linearLayout = linearLayout;
    this.monthlyPurchased = monthlyPurchased;
    this.mostPupular = mostPupular;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView145 = textView145;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView8 = textView8;
    this.tvDescription = tvDescription;
    this.tvFeatures = tvFeatures;
    this.tvHeading = tvHeading;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.yearlyPurchased = yearlyPurchased;
  }

  /**
   * When `attachToRoot` is false, `root` is still used to give the new views their layout
   * parameters, but the views are not added to it.
   */
  @NonNull
  public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInAppPurchaseBinding>inflateInternal(inflater, R.layout.activity_in_app_purchase, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent and no attaching, so the new root view has no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInAppPurchaseBinding>inflateInternal(inflater, R.layout.activity_in_app_purchase, null, false, component);
  }

  /**
   * The view must be the root of this layout and still carry its layout tag. Lookup then goes
   * through the module's `DataBinderMapperImpl`, which requires the tag
   * `layout/activity_in_app_purchase_0`.
   */
  public static ActivityInAppPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInAppPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds because the mapper returns an `ActivityInAppPurchaseBindingImpl` for this
    // layout id.
    return (ActivityInAppPurchaseBinding)bind(component, view, R.layout.activity_in_app_purchase);
  }
}
