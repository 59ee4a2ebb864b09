/*
 * Holds typed references to the views of the activity_setting layout and builds them from either a
 * fresh inflation or an existing view tree. Both inflate overloads inflate that layout and hand
 * its root to bind, which looks up each required child by id, wraps the included layout in its own
 * binding, and passes everything to the private constructor. bind either returns a fully populated
 * instance or throws, so callers never receive a partly filled binding. After construction the
 * instance only stores references and keeps no other state.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every view field is
 * public final and set once in the constructor, so a reference read from an instance always points
 * at that instance's view tree; inflating again yields a new instance whose fields point at
 * different view objects.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the same object passed to bind, cast there
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so callers must cast before using any subclass API; bind checks only
     * that a view with this id exists.
     */
    @NonNull
    public final View banerView;

    /**
     * A RadioButton, while the neighbouring cb fields are Switch; with RadioButton behaviour a
     * user tap can check it but not uncheck it, so unchecking has to be done in code with
     * setChecked(false).
     */
    @NonNull
    public final RadioButton cbDateTime;

    /**
     * android.widget.Switch rather than an AppCompat or Material switch; it shares the
     * CompoundButton checked-state API with cbSound and switchNotificationStatus.
     */
    @NonNull
    public final Switch cbEnableVibration;

    @NonNull
    public final Switch cbSound;

    @NonNull
    public final CardView cvPremium;

    @NonNull
    public final ImageView imgManageSub;

    /**
     * Holds the nested binding of the included layout rather than a View, so its root and children
     * are reached through that binding's own getRoot and fields.
     */
    @NonNull
    public final ShimmerLayoutMediumBinding includeMedium;

    @NonNull
    public final RelativeLayout itemManageSub;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDisableSystemLock;

    /**
     * Typed as LottieAnimationView, like the other fields of that class here, so calls such as
     * playAnimation or setAnimation need no cast.
     */
    @NonNull
    public final LottieAnimationView ivDisableSystemLockNext;

    @NonNull
    public final ImageView ivEnableVibration;

    @NonNull
    public final ImageView ivHideDateTime;

    @NonNull
    public final ImageView ivLanguage;

    @NonNull
    public final LottieAnimationView ivLineForManageSub;

    @NonNull
    public final ImageView ivManageSub;

    @NonNull
    public final LottieAnimationView ivManageSubNext;

    @NonNull
    public final ImageView ivMoreApps;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final ImageView ivPrivacyPolicy;

    @NonNull
    public final LottieAnimationView ivPrivacyPolicyNext;

    @NonNull
    public final ImageView ivRateUs;

    @NonNull
    public final LottieAnimationView ivRateUsNext;

    @NonNull
    public final ImageView ivRecovery;

    @NonNull
    public final LottieAnimationView ivRecoveryNext;

    @NonNull
    public final ImageView ivRestore;

    @NonNull
    public final LottieAnimationView ivRestoreNext;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LottieAnimationView ivShareNext;

    @NonNull
    public final ImageView ivSound;

    @NonNull
    public final ImageView ivTest;

    @NonNull
    public final ImageView ivgift;

    /**
     * Typed as FrameLayout, so children added to it at runtime take FrameLayout layout parameters.
     */
    @NonNull
    public final FrameLayout layoutAdNativeSmall;

    /**
     * Like every rl field, this row is required by bind; taking it out of the layout makes bind
     * throw even if callers only ever hide it.
     */
    @NonNull
    public final RelativeLayout rlDateTime;

    @NonNull
    public final RelativeLayout rlDisableSystemLock;

    @NonNull
    public final RelativeLayout rlEnableVibration;

    @NonNull
    public final RelativeLayout rlLanguage;

    @NonNull
    public final RelativeLayout rlManage;

    @NonNull
    public final RelativeLayout rlManageSub;

    @NonNull
    public final RelativeLayout rlMoreApps;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final RelativeLayout rlPremiumsub;

    @NonNull
    public final RelativeLayout rlPrivacyPolicy;

    @NonNull
    public final RelativeLayout rlRateUs;

    @NonNull
    public final RelativeLayout rlRecovery;

    @NonNull
    public final RelativeLayout rlRestore;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final RelativeLayout rlSound;

    /**
     * Must be a Switch in the layout; a view of another class carrying this id fails at the
     * assignment in bind with a ClassCastException, not with the missing-view message.
     */
    @NonNull
    public final Switch switchNotificationStatus;

    /**
     * The androidx.appcompat Toolbar, which is the type AppCompatActivity.setSupportActionBar
     * accepts; android.widget.Toolbar would not be accepted there.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvEnableVibration;

    @NonNull
    public final TextView tvEnableVibrationONOFF;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvRecovery;

    @NonNull
    public final TextView tvSelectedlanguage;

    @NonNull
    public final TextView tvSound;

    @NonNull
    public final TextView tvSoundONOFF;

    @NonNull
    public final TextView tvUpgraddis;

    @NonNull
    public final TextView tvUpgradeprem;

    /**
     * Private so the only way to obtain an instance is through bind, which has already found every
     * view; the argument order must match the call at the end of bind exactly, since many
     * parameters share a type and a swap would still compile.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull View banerView,
            @NonNull RadioButton cbDateTime, @NonNull Switch cbEnableVibration,
            @NonNull Switch cbSound, @NonNull CardView cvPremium, @NonNull ImageView imgManageSub,
            @NonNull ShimmerLayoutMediumBinding includeMedium, @NonNull RelativeLayout itemManageSub,
            @NonNull ImageView ivBack, @NonNull ImageView ivDisableSystemLock,
            @NonNull LottieAnimationView ivDisableSystemLockNext,
            @NonNull ImageView ivEnableVibration, @NonNull ImageView ivHideDateTime,
            @NonNull ImageView ivLanguage, @NonNull LottieAnimationView ivLineForManageSub,
            @NonNull ImageView ivManageSub, @NonNull LottieAnimationView ivManageSubNext,
            @NonNull ImageView ivMoreApps, @NonNull ImageView ivNotification,
            @NonNull ImageView ivPrivacyPolicy, @NonNull LottieAnimationView ivPrivacyPolicyNext,
            @NonNull ImageView ivRateUs, @NonNull LottieAnimationView ivRateUsNext,
            @NonNull ImageView ivRecovery, @NonNull LottieAnimationView ivRecoveryNext,
            @NonNull ImageView ivRestore, @NonNull LottieAnimationView ivRestoreNext,
            @NonNull ImageView ivShare, @NonNull LottieAnimationView ivShareNext,
            @NonNull ImageView ivSound, @NonNull ImageView ivTest, @NonNull ImageView ivgift,
            @NonNull FrameLayout layoutAdNativeSmall, @NonNull RelativeLayout rlDateTime,
            @NonNull RelativeLayout rlDisableSystemLock, @NonNull RelativeLayout rlEnableVibration,
            @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlManage,
            @NonNull RelativeLayout rlManageSub, @NonNull RelativeLayout rlMoreApps,
            @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlPremiumsub,
            @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlRateUs,
            @NonNull RelativeLayout rlRecovery, @NonNull RelativeLayout rlRestore,
            @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlSound,
            @NonNull Switch switchNotificationStatus, @NonNull Toolbar toolbar,
            @NonNull TextView tvContinue, @NonNull TextView tvDateTime,
            @NonNull TextView tvEnableVibration, @NonNull TextView tvEnableVibrationONOFF,
            @NonNull TextView tvLanguage, @NonNull TextView tvRecovery,
            @NonNull TextView tvSelectedlanguage, @NonNull TextView tvSound,
            @NonNull TextView tvSoundONOFF, @NonNull TextView tvUpgraddis,
            @NonNull TextView tvUpgradeprem) {
        // Plain assignments only: no null or type checks happen here, so the NonNull annotations
        // hold only because bind verified each reference first.
        this.rootView = rootView;
        this.banerView = banerView;
        this.cbDateTime = cbDateTime;
        this.cbEnableVibration = cbEnableVibration;
        this.cbSound = cbSound;
        this.cvPremium = cvPremium;
        this.imgManageSub = imgManageSub;
        this.includeMedium = includeMedium;
        this.itemManageSub = itemManageSub;
        this.ivBack = ivBack;
        this.ivDisableSystemLock = ivDisableSystemLock;
        this.ivDisableSystemLockNext = ivDisableSystemLockNext;
        this.ivEnableVibration = ivEnableVibration;
        this.ivHideDateTime = ivHideDateTime;
        this.ivLanguage = ivLanguage;
        this.ivLineForManageSub = ivLineForManageSub;
        this.ivManageSub = ivManageSub;
        this.ivManageSubNext = ivManageSubNext;
        this.ivMoreApps = ivMoreApps;
        this.ivNotification = ivNotification;
        this.ivPrivacyPolicy = ivPrivacyPolicy;
        this.ivPrivacyPolicyNext = ivPrivacyPolicyNext;
        this.ivRateUs = ivRateUs;
        this.ivRateUsNext = ivRateUsNext;
        this.ivRecovery = ivRecovery;
        this.ivRecoveryNext = ivRecoveryNext;
        this.ivRestore = ivRestore;
        this.ivRestoreNext = ivRestoreNext;
        this.ivShare = ivShare;
        this.ivShareNext = ivShareNext;
        this.ivSound = ivSound;
        this.ivTest = ivTest;
        this.ivgift = ivgift;
        this.layoutAdNativeSmall = layoutAdNativeSmall;
        this.rlDateTime = rlDateTime;
        this.rlDisableSystemLock = rlDisableSystemLock;
        this.rlEnableVibration = rlEnableVibration;
        this.rlLanguage = rlLanguage;
        this.rlManage = rlManage;
        this.rlManageSub = rlManageSub;
        this.rlMoreApps = rlMoreApps;
        this.rlNotification = rlNotification;
        this.rlPremiumsub = rlPremiumsub;
        this.rlPrivacyPolicy = rlPrivacyPolicy;
        this.rlRateUs = rlRateUs;
        this.rlRecovery = rlRecovery;
        this.rlRestore = rlRestore;
        this.rlShare = rlShare;
        this.rlSound = rlSound;
        this.switchNotificationStatus = switchNotificationStatus;
        this.toolbar = toolbar;
        this.tvContinue = tvContinue;
        this.tvDateTime = tvDateTime;
        this.tvEnableVibration = tvEnableVibration;
        this.tvEnableVibrationONOFF = tvEnableVibrationONOFF;
        this.tvLanguage = tvLanguage;
        this.tvRecovery = tvRecovery;
        this.tvSelectedlanguage = tvSelectedlanguage;
        this.tvSound = tvSound;
        this.tvSoundONOFF = tvSoundONOFF;
        this.tvUpgraddis = tvUpgraddis;
        this.tvUpgradeprem = tvUpgradeprem;
    }

    /**
     * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
     * LinearLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root, the same object every call; this is what an activity passes to
        // setContentView.
        return rootView;
    }

    /**
     * Inflates with no parent, suited to setContentView where the window supplies the layout
     * parameters.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout attributes of the root element,
        // since no parent exists to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds; parent must be non-null when attachToParent is
     * true, because it is dereferenced to add the root.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching while still supplying parent, so the inflater builds
        // the root's LayoutParams from the parent yet returns the layout's own root instead of the
        // parent, which bind needs as its argument.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // Attachment is done by hand after inflation so the returned root is the inflated
        // LinearLayout whether or not it was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding is the final step, so a layout missing a required view throws from here after
        // any attachment has already happened.
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree whose root must be a LinearLayout containing every
     * required id; it returns a complete instance or throws, and never returns null.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the lookup
        // and its resource name is reported.
        int id;
        // A labeled block serves as a single failure exit: any break jumps past the return to the
        // error path with id still holding the id that was not found. The block ends in a return,
        // so that path is reached only through a break.
        missingId: {
            // id is assigned before each lookup so that, on a break, it names the view that was
            // actually missing rather than the last one found.
            id = R.id.banerView;
            // findChildViewById returns null when no child with the id exists, which is what each
            // null check tests; its result is cast to the declared local type at the assignment.
            View banerView = ViewBindings.findChildViewById(rootView, id);
            if (banerView == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first miss. If both cbDateTime and
            // cbSound were absent, only cbDateTime would be reported, since the later lookups
            // never run.
            id = R.id.cbDateTime;
            RadioButton cbDateTime = ViewBindings.findChildViewById(rootView, id);
            if (cbDateTime == null) {
                break missingId;
            }

            id = R.id.cbEnableVibration;
            Switch cbEnableVibration = ViewBindings.findChildViewById(rootView, id);
            if (cbEnableVibration == null) {
                break missingId;
            }

            id = R.id.cbSound;
            Switch cbSound = ViewBindings.findChildViewById(rootView, id);
            if (cbSound == null) {
                break missingId;
            }

            id = R.id.cvPremium;
            CardView cvPremium = ViewBindings.findChildViewById(rootView, id);
            if (cvPremium == null) {
                break missingId;
            }

            // The resource id here is snake_case while the field is camelCase; the failure message
            // uses the resource name, so a missing view here reports img_manage_sub, not
            // imgManageSub.
            id = R.id.img_manage_sub;
            ImageView imgManageSub = ViewBindings.findChildViewById(rootView, id);
            if (imgManageSub == null) {
                break missingId;
            }

            // The include is first found as a plain View so its absence is reported through the
            // same missing-id path as any other view.
            id = R.id.includeMedium;
            View includeMedium = ViewBindings.findChildViewById(rootView, id);
            if (includeMedium == null) {
                break missingId;
            }
            // The nested binding is built from the included root as soon as it is found, before
            // the remaining lookups; the field stores this binding, not the raw view.
            ShimmerLayoutMediumBinding binding_includeMedium = ShimmerLayoutMediumBinding.bind(includeMedium);

            // Another snake_case id whose field is camelCase; an error here names item_manage_sub.
            id = R.id.item_manage_sub;
            RelativeLayout itemManageSub = ViewBindings.findChildViewById(rootView, id);
            if (itemManageSub == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDisableSystemLock;
            ImageView ivDisableSystemLock = ViewBindings.findChildViewById(rootView, id);
            if (ivDisableSystemLock == null) {
                break missingId;
            }

            id = R.id.ivDisableSystemLockNext;
            LottieAnimationView ivDisableSystemLockNext = ViewBindings.findChildViewById(rootView, id);
            if (ivDisableSystemLockNext == null) {
                break missingId;
            }

            id = R.id.ivEnableVibration;
            ImageView ivEnableVibration = ViewBindings.findChildViewById(rootView, id);
            if (ivEnableVibration == null) {
                break missingId;
            }

            id = R.id.ivHideDateTime;
            ImageView ivHideDateTime = ViewBindings.findChildViewById(rootView, id);
            if (ivHideDateTime == null) {
                break missingId;
            }

            id = R.id.ivLanguage;
            ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }

            // Each LottieAnimationView lookup is checked only for presence; the cast to
            // LottieAnimationView at the assignment is what fails if the layout holds a different
            // view class under this id.
            id = R.id.ivLineForManageSub;
            LottieAnimationView ivLineForManageSub = ViewBindings.findChildViewById(rootView, id);
            if (ivLineForManageSub == null) {
                break missingId;
            }

            id = R.id.ivManageSub;
            ImageView ivManageSub = ViewBindings.findChildViewById(rootView, id);
            if (ivManageSub == null) {
                break missingId;
            }

            id = R.id.ivManageSubNext;
            LottieAnimationView ivManageSubNext = ViewBindings.findChildViewById(rootView, id);
            if (ivManageSubNext == null) {
                break missingId;
            }

            id = R.id.ivMoreApps;
            ImageView ivMoreApps = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreApps == null) {
                break missingId;
            }

            id = R.id.ivNotification;
            ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            id = R.id.ivPrivacyPolicy;
            ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.ivPrivacyPolicyNext;
            LottieAnimationView ivPrivacyPolicyNext = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivacyPolicyNext == null) {
                break missingId;
            }

            id = R.id.ivRateUs;
            ImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
            if (ivRateUs == null) {
                break missingId;
            }

            id = R.id.ivRateUsNext;
            LottieAnimationView ivRateUsNext = ViewBindings.findChildViewById(rootView, id);
            if (ivRateUsNext == null) {
                break missingId;
            }

            id = R.id.ivRecovery;
            ImageView ivRecovery = ViewBindings.findChildViewById(rootView, id);
            if (ivRecovery == null) {
                break missingId;
            }

            id = R.id.ivRecoveryNext;
            LottieAnimationView ivRecoveryNext = ViewBindings.findChildViewById(rootView, id);
            if (ivRecoveryNext == null) {
                break missingId;
            }

            id = R.id.ivRestore;
            ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
            if (ivRestore == null) {
                break missingId;
            }

            id = R.id.ivRestoreNext;
            LottieAnimationView ivRestoreNext = ViewBindings.findChildViewById(rootView, id);
            if (ivRestoreNext == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivShareNext;
            LottieAnimationView ivShareNext = ViewBindings.findChildViewById(rootView, id);
            if (ivShareNext == null) {
                break missingId;
            }

            id = R.id.ivSound;
            ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
            if (ivSound == null) {
                break missingId;
            }

            id = R.id.ivTest;
            ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
            if (ivTest == null) {
                break missingId;
            }

            id = R.id.ivgift;
            ImageView ivgift = ViewBindings.findChildViewById(rootView, id);
            if (ivgift == null) {
                break missingId;
            }

            // The container is required to exist even if nothing is ever added to it; an empty
            // FrameLayout still satisfies the check.
            id = R.id.layoutAdNativeSmall;
            FrameLayout layoutAdNativeSmall = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdNativeSmall == null) {
                break missingId;
            }

            id = R.id.rlDateTime;
            RelativeLayout rlDateTime = ViewBindings.findChildViewById(rootView, id);
            if (rlDateTime == null) {
                break missingId;
            }

            id = R.id.rlDisableSystemLock;
            RelativeLayout rlDisableSystemLock = ViewBindings.findChildViewById(rootView, id);
            if (rlDisableSystemLock == null) {
                break missingId;
            }

            id = R.id.rlEnableVibration;
            RelativeLayout rlEnableVibration = ViewBindings.findChildViewById(rootView, id);
            if (rlEnableVibration == null) {
                break missingId;
            }

            id = R.id.rlLanguage;
            RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rlLanguage == null) {
                break missingId;
            }

            id = R.id.rlManage;
            RelativeLayout rlManage = ViewBindings.findChildViewById(rootView, id);
            if (rlManage == null) {
                break missingId;
            }

            id = R.id.rlManageSub;
            RelativeLayout rlManageSub = ViewBindings.findChildViewById(rootView, id);
            if (rlManageSub == null) {
                break missingId;
            }

            id = R.id.rlMoreApps;
            RelativeLayout rlMoreApps = ViewBindings.findChildViewById(rootView, id);
            if (rlMoreApps == null) {
                break missingId;
            }

            id = R.id.rlNotification;
            RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlNotification == null) {
                break missingId;
            }

            id = R.id.rlPremiumsub;
            RelativeLayout rlPremiumsub = ViewBindings.findChildViewById(rootView, id);
            if (rlPremiumsub == null) {
                break missingId;
            }

            id = R.id.rlPrivacyPolicy;
            RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (rlPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.rlRateUs;
            RelativeLayout rlRateUs = ViewBindings.findChildViewById(rootView, id);
            if (rlRateUs == null) {
                break missingId;
            }

            id = R.id.rlRecovery;
            RelativeLayout rlRecovery = ViewBindings.findChildViewById(rootView, id);
            if (rlRecovery == null) {
                break missingId;
            }

            id = R.id.rlRestore;
            RelativeLayout rlRestore = ViewBindings.findChildViewById(rootView, id);
            if (rlRestore == null) {
                break missingId;
            }

            id = R.id.rlShare;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rlSound;
            RelativeLayout rlSound = ViewBindings.findChildViewById(rootView, id);
            if (rlSound == null) {
                break missingId;
            }

            id = R.id.switchNotificationStatus;
            Switch switchNotificationStatus = ViewBindings.findChildViewById(rootView, id);
            if (switchNotificationStatus == null) {
                break missingId;
            }

            // A Toolbar of the platform class under this id would fail the cast at this
            // assignment, since the field expects the androidx.appcompat class.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvEnableVibration;
            TextView tvEnableVibration = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableVibration == null) {
                break missingId;
            }

            id = R.id.tvEnableVibrationONOFF;
            TextView tvEnableVibrationONOFF = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableVibrationONOFF == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tvRecovery;
            TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
            if (tvRecovery == null) {
                break missingId;
            }

            id = R.id.tvSelectedlanguage;
            TextView tvSelectedlanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedlanguage == null) {
                break missingId;
            }

            id = R.id.tvSound;
            TextView tvSound = ViewBindings.findChildViewById(rootView, id);
            if (tvSound == null) {
                break missingId;
            }

            id = R.id.tvSoundONOFF;
            TextView tvSoundONOFF = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundONOFF == null) {
                break missingId;
            }

            id = R.id.tvUpgraddis;
            TextView tvUpgraddis = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgraddis == null) {
                break missingId;
            }

            // The last required lookup; reaching the line after it means all lookups succeeded and
            // id is no longer needed.
            id = R.id.tvUpgradeprem;
            TextView tvUpgradeprem = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeprem == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a LinearLayout; any other root class
            // throws ClassCastException here even though every child was found.
            return new ActivitySettingBinding((LinearLayout) rootView, banerView, cbDateTime,
                    cbEnableVibration, cbSound, cvPremium, imgManageSub, binding_includeMedium,
                    itemManageSub, ivBack, ivDisableSystemLock, ivDisableSystemLockNext,
                    ivEnableVibration, ivHideDateTime, ivLanguage, ivLineForManageSub, ivManageSub,
                    ivManageSubNext, ivMoreApps, ivNotification, ivPrivacyPolicy,
                    ivPrivacyPolicyNext, ivRateUs, ivRateUsNext, ivRecovery, ivRecoveryNext,
                    ivRestore, ivRestoreNext, ivShare, ivShareNext, ivSound, ivTest, ivgift,
                    layoutAdNativeSmall, rlDateTime, rlDisableSystemLock, rlEnableVibration,
                    rlLanguage, rlManage, rlManageSub, rlMoreApps, rlNotification, rlPremiumsub,
                    rlPrivacyPolicy, rlRateUs, rlRecovery, rlRestore, rlShare, rlSound,
                    switchNotificationStatus, toolbar, tvContinue, tvDateTime, tvEnableVibration,
                    tvEnableVibrationONOFF, tvLanguage, tvRecovery, tvSelectedlanguage, tvSound,
                    tvSoundONOFF, tvUpgraddis, tvUpgradeprem);
        }
        // getResourceName turns the numeric id into its full package:type/entry form, so a missing
        // cbSound reports a name ending in id/cbSound instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended, which gives one failure
        // type for every missing view. A layout change that drops any required id surfaces here on
        // the first bind, with the message naming that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
