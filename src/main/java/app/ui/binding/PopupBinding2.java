/*
 * Binds a popup toolbar layout to the WebViewToolbarViewModel held in copyListener. Sixteen
 * LiveData sources on that model set the icons, texts, colors, visibility and alpha of the views,
 * and six clickable cells send taps back to the model. State moves through the long mask
 * mDirtyFlags. onFieldChange sets one bit per source slot, setCopyListener sets 0x10000 for a
 * model swap, and invalidateAll sets 0x20000 for a full refresh. executeBindings takes and clears
 * the mask under the lock, then reads and re-registers only the sources whose bits are set and
 * writes only the views tied to them.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.binding.ViewBindingAdaptersKt;
import app.translate.TranslatedTextViews;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;

import com.tellania.app.R;

/**
 * Passes nine FrameLayout slots to GridBinding2, whose fields such as bannerFour and copyListener
 * are used here. Implements ClickHandler so that the six ClickListener fields can route taps back
 * into onClick with their integer ids.
 */
public final class PopupBinding2 extends GridBinding2 implements ClickListener.ClickHandler {


    /**
     * Fills slots 26 to 28 of the 29-slot bindings array from view ids. The constructor passes
     * those three slots to the superclass as its last three arguments.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBarFrame, 26);
        sViewsWithIds.put(R.id.layText, 27);
        sViewsWithIds.put(R.id.layRight, 28);
    }

    // views
    @NonNull
    public final ImageView backIcon;
    /**
     * Each view field is cast from one bindings slot and then dereferenced by setTag in the
     * constructor. A slot missing from the layout therefore fails there with a
     * NullPointerException, and the wrong view type fails with a ClassCastException.
     */
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView callIcon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final ImageView extraIcon;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final ImageView mapIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final TextView secondaryLabel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView thumbnailImage;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView menuIcon;

    // 갱신이 필요한 바인딩을 표시하는 비트 플래그
    public long mDirtyFlags = -1L;

    /**
     * Each listener carries the id that onClick switches on: 1 back, 2 call, 3 map, 4 more, 5
     * favorite, 6 share. The ids are set in the constructor. The listeners are final, so every
     * full refresh reattaches the same instances.
     */
    public final ClickListener onFavoriteClick;

    public final ClickListener onBackClick;

    public final ClickListener onShareClick;

    public final ClickListener onCallClick;

    public final ClickListener onMapClick;

    public final ClickListener onMoreClick;

    public PopupBinding2(
            DataBindingComponent component,
            @NonNull final View root
    ) {
        // Asks BindingUtil.mapBindings for an array of 29 entries (slots 0 to 28), with
        // sViewsWithIds supplying the slots found by id. It then hands the array to the private
        // constructor so the final fields can be assigned from it.
        this(component, root, BindingUtil.mapBindings(component, root, 29, null, sViewsWithIds));
    }

    private PopupBinding2(
            DataBindingComponent component,
            View root,
            final Object[] bindings
    ) {
        // Slots 1, 10, 7, 22, 14, 18, 28, 27 and 26 go to GridBinding2 in this order. The argument
        // position, not the slot number, decides which superclass field each FrameLayout fills, so
        // reordering the arguments binds different cells.
        super(
                component,
                root,

                (FrameLayout) bindings[1],
                (FrameLayout) bindings[10],
                (FrameLayout) bindings[7],
                (FrameLayout) bindings[22],

                (FrameLayout) bindings[14],
                (FrameLayout) bindings[18],
                (FrameLayout) bindings[28],
                (FrameLayout) bindings[27],
                (FrameLayout) bindings[26]
        );

        // views
        bannerFour.setTag(null);
        bannerFour2.setTag(null);
        bannerFive.setTag(null);
        bannerTwo.setTag(null);
        bannerSix.setTag(null);
        bannerSeven.setTag(null);

        // Slot 0 is a ConstraintLayout, and slot 25 is cast only to View. Every other slot here is
        // an image or text view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.leftIcon = (ImageView) bindings[11];
        this.leftIcon.setTag(null);

        this.shareIcon = (ImageView) bindings[12];
        this.shareIcon.setTag(null);

        this.favoriteIcon = (ImageView) bindings[13];
        this.favoriteIcon.setTag(null);

        this.callIcon = (ImageView) bindings[15];
        this.callIcon.setTag(null);

        this.mapIcon = (ImageView) bindings[16];
        this.mapIcon.setTag(null);

        this.moreIcon = (ImageView) bindings[17];
        this.moreIcon.setTag(null);

        this.backIcon = (ImageView) bindings[19];
        this.backIcon.setTag(null);

        this.thumbnailImage = (AppCompatImageView) bindings[2];
        this.thumbnailImage.setTag(null);

        this.rightIcon = (ImageView) bindings[20];
        this.rightIcon.setTag(null);

        this.extraIcon = (ImageView) bindings[21];
        this.extraIcon.setTag(null);

        this.badgeIcon = (ImageView) bindings[23];
        this.badgeIcon.setTag(null);

        this.menuIcon = (ImageView) bindings[24];
        this.menuIcon.setTag(null);

        this.dividerView = (View) bindings[25];
        this.dividerView.setTag(null);

        this.closeIcon = (AppCompatImageView) bindings[3];
        this.closeIcon.setTag(null);

        this.titleText = (AppCompatTextView) bindings[4];
        this.titleText.setTag(null);

        this.subtitleText = (AppCompatTextView) bindings[5];
        this.subtitleText.setTag(null);

        this.detailText = (AppCompatTextView) bindings[6];
        this.detailText.setTag(null);

        this.primaryLabel = (TextView) bindings[8];
        this.primaryLabel.setTag(null);

        this.secondaryLabel = (TextView) bindings[9];
        this.secondaryLabel.setTag(null);

        // setRootTag receives the root parameter, while rootLayout was read from slot 0 of the
        // array. It runs after every view field is assigned and before the listeners exist.
        setRootTag(root);

        // The integer given to each ClickListener is the viewId later passed to onClick. Since all
        // six cases currently do the same thing, the ids only matter once a case is made to
        // differ.
        this.onFavoriteClick = new ClickListener(this, 5);
        this.onBackClick = new ClickListener(this, 1);
        this.onShareClick = new ClickListener(this, 6);
        this.onCallClick = new ClickListener(this, 2);
        this.onMapClick = new ClickListener(this, 3);
        this.onMoreClick = new ClickListener(this, 4);

        // Overwrites the all-ones initial mask with 0x20000 alone. Every section mask in
        // executeBindings includes that bit, so the first pass still reads every source and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View v) {
        // Every case forwards the view to the same handler, so the clicked view, not the id, is
        // what onViewClicked receives. With no view model the click is dropped.
        switch (viewId) {
            // Cases 1 to 6 match the ids given in the constructor. Any other id matches no case
            // and the click is ignored.
            case 1: {
                // Copying the field into a local means the null check and the call see the same
                // model, even if setCopyListener runs between them.
                WebViewToolbarViewModel vm = this.copyListener;
                if (vm != null) {
                    vm.onViewClicked(v);
                }
                break;
            }
            case 2: {
                WebViewToolbarViewModel vm = this.copyListener;
                if (vm != null) {
                    vm.onViewClicked(v);
                }
                break;
            }
            case 3: {
                WebViewToolbarViewModel vm = this.copyListener;
                if (vm != null) {
                    vm.onViewClicked(v);
                }
                break;
            }
            case 4: {
                WebViewToolbarViewModel vm = this.copyListener;
                if (vm != null) {
                    vm.onViewClicked(v);
                }
                break;
            }
            case 5: {
                WebViewToolbarViewModel vm = this.copyListener;
                if (vm != null) {
                    vm.onViewClicked(v);
                }
                break;
            }
            case 6: {
                WebViewToolbarViewModel vm = this.copyListener;
                if (vm != null) {
                    vm.onViewClicked(v);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Each value starts at a default and is overwritten only inside its read section. Every
        // apply block below uses the same mask as its read block, so a default is never written to
        // a view whose source was skipped in this pass.
        Drawable cellSixIconValue = null;
        Drawable cellFourIconValue = null;
        Drawable cellFiveIconValue = null;
        Drawable cellTwoIconValue = null;
        float alphaValue = 0;
        int favoriteVisible = 0, scrapVisible = 0, shareVisible = 0, callVisible = 0;
        boolean dividerVisible = false;
        Integer closeIconRes = null;
        int titleVisible = 0, detailVisible = 0;
        int subtitleColor = 0, detailColor = 0, secondaryColor = 0;
        String subtitleValue = null, titleValue = null, scrapText = null;
        WebViewToolbarViewModel model;
        float headerAlpha = 0;
        long value;

        // Flags are read and cleared under the same lock that onFieldChange and setCopyListener use.
        // A change arriving while views are updated sets a fresh bit for the next pass instead of
        // being lost.
        synchronized (this) {
            value = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The model is read once, after the flags are taken. With a null model every source below
        // is null, registrations receive null, and the unboxing helpers decide what the views get.
        model = copyListener;

        // 0x3ffff covers bits 0 to 17: the sixteen source bits, the swap bit 0x10000 and the
        // refresh bit 0x20000. Each section mask is 0x30000 plus one source bit, so a swap or
        // refresh reruns every section. For example, a change in titleText sets only 0x40, so only
        // the two 0x30040 blocks run.
        if ((value & 0x3ffffL) != 0) {

            if ((value & 0x30001L) != 0) {
                final MutableLiveData<Float> alpha = model != null ? model.getAlpha() : null;
                // Slot n passed to updateLiveDataRegistration is the field number onFieldChange
                // switches on, and it maps to mask bit 1 << n. Here slot 0 maps to 0x1 and the
                // alpha source.
                updateLiveDataRegistration(0, alpha);
                alphaValue = BindingUtil.safeUnboxFloat(alpha != null ? alpha.getValue() : null);
            }

            if ((value & 0x30002L) != 0) {
                final MutableLiveData<Integer> icon = model != null ? model.getBackIcon() : null;
                updateLiveDataRegistration(1, icon);
                // closeIconRes stays a boxed Integer and may be null, either from a null model or
                // an unset LiveData. setImageRes later receives it unchanged.
                closeIconRes = icon != null ? icon.getValue() : null;
            }

            if ((value & 0x30004L) != 0) {

                final MutableLiveData<Boolean> toolbarWhiteIcons = model != null ? model.getWhiteIcons() : null;
                updateLiveDataRegistration(2, toolbarWhiteIcons);

                // When true, subtitleText, detailText and secondaryLabel all turn white. When
                // false they get colorBlack, colorBlack and pop_close_text. Each color is resolved
                // through its target view, so the view must exist before this pass.
                boolean expression = BindingUtil.safeUnboxBoolean(toolbarWhiteIcons != null ? toolbarWhiteIcons.getValue() : null);

                if ((value & 0x30004L) != 0) {
                    value |= expression ? 679477248L : 339738624L;
                }

                subtitleColor = !expression ? BindingUtil.getColorFromResource(R.color.colorBlack, subtitleText)
                        : BindingUtil.getColorFromResource(R.color.white, subtitleText);

                detailColor = !expression ? BindingUtil.getColorFromResource(R.color.colorBlack, detailText)
                        : BindingUtil.getColorFromResource(R.color.white, detailText);

                secondaryColor =
                        !expression ? BindingUtil.getColorFromResource(R.color.pop_close_text, secondaryLabel)
                                : BindingUtil.getColorFromResource(R.color.white, secondaryLabel);
            }
            if ((value & 0x30008L) != 0) {
                // This drawable drives bannerSeven and rightIcon, not shareIcon. If the model or
                // LiveData is absent, cellSixIconValue stays null and that null is still written
                // to both views.
                final MutableLiveData<Drawable> shareIcon = model != null ? model.getShareIcon() : null;
                updateLiveDataRegistration(3, shareIcon);

                if (shareIcon != null) {
                    cellSixIconValue = shareIcon.getValue();
                }
            }
            if ((value & 0x30010L) != 0) {
                final MutableLiveData<Boolean> toolbarShowDivider = model != null ? model.getHeaderVisible() : null;
                updateLiveDataRegistration(4, toolbarShowDivider);
                // dividerVisible reaches the view only through setVisibleFlag in the 0x30010 apply
                // block.
                dividerVisible = BindingUtil.safeUnboxBoolean(toolbarShowDivider != null ? toolbarShowDivider.getValue() : null);
            }
            if ((value & 0x30020L) != 0) {
                final MutableLiveData<Boolean> toolbarHasFavorite = model != null ? model.getScrapEnabled() : null;
                updateLiveDataRegistration(5, toolbarHasFavorite);
                boolean expression_8 =
                        BindingUtil.safeUnboxBoolean(toolbarHasFavorite != null ? toolbarHasFavorite.getValue() : null);

                if ((value & 0x30020L) != 0) {
                    value |= expression_8 ? 2097152L : 1048576L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so scrapEnabled false removes favoriteIcon
                // from the layout.
                favoriteVisible = !expression_8 ? 8 : 0;
            }

            if ((value & 0x30040L) != 0) {
                final MutableLiveData<String> titleField = model != null ? model.getTitleText() : null;
                updateLiveDataRegistration(6, titleField);

                if (titleField != null) {
                    titleValue = titleField.getValue();
                }
            }
            if ((value & 0x30080L) != 0) {
                final MutableLiveData<Boolean> isLoading = model != null ? model.loading : null;
                updateLiveDataRegistration(7, isLoading);
                boolean expression_9 =
                        BindingUtil.safeUnboxBoolean(isLoading != null ? isLoading.getValue() : null);

                if ((value & 0x30080L) != 0) {
                    value |= expression_9 ? 10737418240L : 5368709120L;
                }
                // Loading flips two visibilities in opposite directions, using 4 (View.INVISIBLE)
                // so the hidden text keeps its space. Loading true shows detailText and hides
                // titleText and subtitleText; false does the reverse.
                detailVisible = !expression_9 ? 4 : 0;
                titleVisible = !expression_9 ? 0 : 4;
            }
            if ((value & 0x30100L) != 0) {
                final MutableLiveData<Boolean> homeHeaderMode = model != null ? model.getActionsEnabled() : null;
                updateLiveDataRegistration(8, homeHeaderMode);
                boolean expression = BindingUtil.safeUnboxBoolean(homeHeaderMode != null ? homeHeaderMode.getValue() : null);

                if ((value & 0x30100L) != 0) {
                    value |= expression ? 524288L : 262144L;
                }
                // actionsEnabled false sets bannerFour2, bannerFive, bannerSix and bannerSeven to
                // 0.5 alpha, and true sets them to 1.0. bannerFour is not touched by this value.
                headerAlpha = expression ? 1.0f : 0.5f;
            }
            if ((value & 0x30200L) != 0) {
                final MutableLiveData<Boolean> bottomFavorite = model != null ? model.getFooterVisible() : null;
                updateLiveDataRegistration(9, bottomFavorite);

                boolean footerVisible = BindingUtil.safeUnboxBoolean(bottomFavorite != null ? bottomFavorite.getValue() : null);

                if ((value & 0x30200L) != 0) {
                    value |= footerVisible ? 171798691840L : 85899345920L;
                }
                // footerVisible swaps which icons show. True removes callIcon and mapIcon (8,
                // GONE) and shows moreIcon; false shows the first two and removes moreIcon.
                callVisible = !footerVisible ? 0 : 8;
                scrapVisible = !footerVisible ? 8 : 0;

            }
            if ((value & 0x30400L) != 0) {
                final MutableLiveData<Drawable> bottomIcon = model != null ? model.getCaptureIcon() : null;
                updateLiveDataRegistration(10, bottomIcon);

                if (bottomIcon != null) {
                    // A null capture drawable reaches both bannerTwo and menuIcon in the 0x30400
                    // apply block.
                    cellFourIconValue = bottomIcon.getValue();
                }
            }
            if ((value & 0x30800L) != 0) {
                final MutableLiveData<String> bottomText = model != null ? model.getContentText() : null;
                updateLiveDataRegistration(11, bottomText);

                if (bottomText != null) {
                    scrapText = bottomText.getValue();
                }
            }
            if ((value & 0x31000L) != 0) {
                final MutableLiveData<Drawable> bottomStitch = model != null ? model.getExtraIcon() : null;
                updateLiveDataRegistration(12, bottomStitch);

                if (bottomStitch != null) {
                    // cellFiveIconValue feeds bannerSix and mapIcon, so mapIcon's image comes from
                    // getExtraIcon while its visibility comes from footerVisible.
                    cellFiveIconValue = bottomStitch.getValue();
                }
            }
            if ((value & 0x32000L) != 0) {
                final MutableLiveData<Boolean> shareEnabled = model != null ? model.getShareEnabled() : null;
                updateLiveDataRegistration(13, shareEnabled);

                boolean expression = BindingUtil.safeUnboxBoolean(shareEnabled != null ? shareEnabled.getValue() : null);

                if ((value & 0x32000L) != 0) {
                    value |= expression ? 33554432L : 16777216L;
                }

                // shareEnabled false removes extraIcon with View.GONE, and true shows it. This
                // value goes only to extraIcon.
                shareVisible = !expression ? 8 : 0;
            }
            if ((value & 0x34000L) != 0) {
                final MutableLiveData<Drawable> favoriteIconValue =
                        model != null ? model.getScrapIcon() : null;
                updateLiveDataRegistration(14, favoriteIconValue);

                if (favoriteIconValue != null) {
                    cellTwoIconValue = favoriteIconValue.getValue();
                }
            }
            if ((value & 0x38000L) != 0) {
                final MutableLiveData<String> subtitle = model != null ? model.getSubtitleText() : null;
                updateLiveDataRegistration(15, subtitle);

                if (subtitle != null) {
                    // subtitleValue goes only to detailText, in the last apply block.
                    subtitleValue = subtitle.getValue();
                }
            }
        }

        // Listeners are attached only on full invalidation, not on a model swap, because onClick
        // reads this.copyListener at click time.
        if ((value & 0x20000L) != 0) {
            // The onClick ids follow this wiring, not the cell names: bannerFour2 gets id 3 and
            // bannerSeven id 5.
            this.bannerFour.setOnClickListener(onBackClick);

            this.bannerFour2.setOnClickListener(onMapClick);

            this.bannerFive.setOnClickListener(onCallClick);

            this.bannerTwo.setOnClickListener(onShareClick);

            this.bannerSix.setOnClickListener(onMoreClick);

            this.bannerSeven.setOnClickListener(onFavoriteClick);
        }

        if ((value & 0x34000L) != 0) {
            // This drawable comes from favoriteIconValue and is passed to bannerFour2 and shown in
            // shareIcon.
            ViewBindingAdaptersKt.setVisibleWhenDrawable(this.bannerFour2, cellTwoIconValue);
            this.shareIcon.setImageDrawable(cellTwoIconValue);
        }

        if ((value & 0x30100L) != 0) {
            ViewBindingAdaptersKt.setAlphaValue(this.bannerFour2, headerAlpha);
            ViewBindingAdaptersKt.setAlphaValue(this.bannerFive, headerAlpha);
            ViewBindingAdaptersKt.setAlphaValue(this.bannerSix, headerAlpha);
            ViewBindingAdaptersKt.setAlphaValue(this.bannerSeven, headerAlpha);
        }

        if ((value & 0x30800L) != 0) {
            // The same bottomText value drives bannerFive and both labels.
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.bannerFive, scrapText);
            // The raw string is passed on as read, possibly null. Visibility and both labels take
            // it from one read, so they always change together.
            TranslatedTextViews.setTranslatedText(this.primaryLabel, scrapText);
            TranslatedTextViews.setTranslatedText(this.secondaryLabel, scrapText);
        }

        if ((value & 0x30400L) != 0) {
            // bannerTwo's visibility and menuIcon's image both come from the capture drawable read
            // under 0x30400.
            ViewBindingAdaptersKt.setVisibleWhenDrawable(this.bannerTwo, cellFourIconValue);
            this.menuIcon.setImageDrawable(cellFourIconValue);
        }

        if ((value & 0x31000L) != 0) {
            ViewBindingAdaptersKt.setVisibleWhenDrawable(this.bannerSix, cellFiveIconValue);
            this.mapIcon.setImageDrawable(cellFiveIconValue);
        }

        if ((value & 0x30008L) != 0) {
            ViewBindingAdaptersKt.setVisibleWhenDrawable(this.bannerSeven, cellSixIconValue);
            this.rightIcon.setImageDrawable(cellSixIconValue);
        }

        if ((value & 0x30040L) != 0) {
            // The title string drives rootLayout (slot 0) as well as titleText and subtitleText. A
            // title change therefore also reruns the visibility adapter on that layout.
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.rootLayout, titleValue);
            TranslatedTextViews.setTranslatedText(this.titleText, titleValue);
            TranslatedTextViews.setTranslatedText(this.subtitleText, titleValue);
        }

        // One alpha value feeds every view in this block, each through setInvertedAlpha or
        // setAlphaValue. Any change to slot 0 alone reruns the whole block, so a view added here
        // becomes tied to the same source.
        if ((value & 0x30001L) != 0) {

            ViewBindingAdaptersKt.setInvertedAlpha(this.leftIcon, alphaValue);
            ViewBindingAdaptersKt.setAlphaValue(shareIcon, alphaValue);

            ViewBindingAdaptersKt.setInvertedAlpha(this.callIcon, alphaValue);

            ViewBindingAdaptersKt.setAlphaValue(mapIcon, alphaValue);

            ViewBindingAdaptersKt.setInvertedAlpha(this.backIcon, alphaValue);
            ViewBindingAdaptersKt.setInvertedAlpha(this.thumbnailImage, alphaValue);
            ViewBindingAdaptersKt.setAlphaValue(this.rightIcon, alphaValue);
            ViewBindingAdaptersKt.setInvertedAlpha(this.badgeIcon, alphaValue);
            ViewBindingAdaptersKt.setAlphaValue(this.badgeIcon, alphaValue);
            ViewBindingAdaptersKt.setAlphaValue(this.dividerView, alphaValue);
            ViewBindingAdaptersKt.setAlphaValue(this.closeIcon, alphaValue);
            ViewBindingAdaptersKt.setInvertedAlpha(this.titleText, alphaValue);

            TextView textView = primaryLabel;
            ViewBindingAdaptersKt.setInvertedAlpha(textView, alphaValue);
            ViewBindingAdaptersKt.setAlphaValue(subtitleText, alphaValue);

            ViewBindingAdaptersKt.setAlphaValue(detailText, alphaValue);

            ViewBindingAdaptersKt.setAlphaValue(secondaryLabel, alphaValue);
        }

        if ((value & 0x30020L) != 0) {
            this.favoriteIcon.setVisibility(favoriteVisible);
        }

        if ((value & 0x30200L) != 0) {
            // callIcon and mapIcon share callVisible, and moreIcon gets the opposite value derived
            // under 0x30200.
            this.callIcon.setVisibility(callVisible);
            this.mapIcon.setVisibility(callVisible);
            this.moreIcon.setVisibility(scrapVisible);
        }

        if ((value & 0x32000L) != 0) {
            this.extraIcon.setVisibility(shareVisible);
        }

        if ((value & 0x30010L) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.dividerView, dividerVisible);
        }

        if ((value & 0x30002L) != 0) {
            ViewBindingAdaptersKt.setImageRes(this.closeIcon, closeIconRes);
        }

        if ((value & 0x30080L) != 0) {
            // titleText and subtitleText share titleVisible, while detailText takes the opposite
            // state from the same loading value.
            this.titleText.setVisibility(titleVisible);

            this.subtitleText.setVisibility(titleVisible);

            this.detailText.setVisibility(detailVisible);
        }

        if ((value & 0x30004L) != 0) {
            // The colors were resolved in the read phase. They are applied only under 0x30004, so
            // passes for other sources leave the text colors as they were.
            this.subtitleText.setTextColor(subtitleColor);

            this.detailText.setTextColor(detailColor);

            this.secondaryLabel.setTextColor(secondaryColor);
        }

        if ((value & 0x38000L) != 0) {
            // detailText shows model.subtitleText, while subtitleText shows the title.
            TranslatedTextViews.setTranslatedText(this.detailText, subtitleValue);
        }
    }

    /**
     * Reports pending work while any flag bit remains set. The lock makes this agree with the
     * read-and-clear in executeBindings, so it becomes false only once a pass has taken the mask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, so pending single-source bits are dropped. That loses nothing,
        // because 0x20000 makes every section run anyway.
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }

        // requestRebind runs outside the lock, and the pass that follows reads the mask under the
        // lock again.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, int fieldId, Object value) {
        // field is the registration slot from executeBindings, and fieldId 0 is the only property
        // id handled. A match sets bit 1 << field and returns true; for example, field 6 sets
        // 0x40. An unknown field or a nonzero fieldId returns false and leaves the mask alone.
        // This method does not call requestRebind itself, and the LiveData cast runs before the
        // fieldId check.
        switch (field) {
            case 0:
                LiveData observableValue = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1:
                LiveData observableValue2 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2:
                LiveData observableValue3 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            case 3:
                LiveData observableValue4 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            case 4:
                LiveData observableValue5 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            case 5:
                LiveData observableValue6 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            case 6:
                LiveData observableValue7 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                break;
            case 7:
                LiveData observableValue8 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                break;
            case 8:
                LiveData observableValue9 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                break;
            case 9:
                LiveData observableValue10 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                break;
            case 10:
                LiveData observableValue11 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                break;
            case 11:
                LiveData observableValue12 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                break;
            case 12:
                LiveData observableValue13 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                break;
            case 13:
                LiveData observableValue14 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                break;
            case 14:
                LiveData observableValue15 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                break;
            case 15:
                LiveData observableValue16 = ((LiveData) value);
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void setCopyListener(WebViewToolbarViewModel viewModel) {
        // The field is written before the flag is set under the lock. A pass that sees 0x10000
        // after taking the same lock therefore also sees the new model. The swap bit reruns every
        // read section, which calls updateLiveDataRegistration for all sixteen slots with the new
        // model's sources.
        this.copyListener = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        // 61 is the same variable id that setVariable accepts.
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 61 is handled, and it goes through setCopyListener so the flags and rebind
        // happen the same way. A value that is not a WebViewToolbarViewModel throws
        // ClassCastException. Null is accepted and leaves copyListener null, so clicks are dropped
        // and every source reads as null.
        if (61 == variableId) {
            setCopyListener((WebViewToolbarViewModel) variable);
            return true;
        } else {
            return false;
        }
    }
}
