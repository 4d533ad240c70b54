/*
 * Binds a search home screen to SearchHomeViewModel2: three grouped sections, two keyword bubble
 * layouts, a recent-keyword list and a banner made of an image and a text view. Ten observed
 * fields each own one dirty bit, 0x1 to 0x200, which n() sets; setTagModel adds 0x400 and k() sets
 * 0x800. e() clears the bits, rereads each field whose own bit or either high bit is set, and
 * updates only the views tied to those bits. A click on the frame container starts a search for
 * the keyword of the banner the model currently holds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import search.keyword.KeywordBannerInfo;
import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import com.tellania.app.R;
import com.google.android.flexbox.FlexboxLayout;
import app.ui.text.ViewUtils2;
import app.keyword.ui.KeywordViewBinder;
import app.keyword.ui.RecentKeywordAdapter;
import androidx.databinding.DataBindingComponent;
import l5.ObservableFieldAdapter;
import l5.ViewDataBindingAdapter;
import app.code.viewmodel.SearchHomeViewModel2;

import java.util.ArrayList;

public final class SearchHomeBinding extends TagListBinding implements ClickListener.ClickHandler {
    /**
     * Maps layout ids to binding slots 10 to 18, so mapBindings places the views found by id into
     * those slots of the array.
     */
    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();


        VIEW_INDEXES.put(R.id.tvRecentTitle, 10);
        VIEW_INDEXES.put(R.id.tvRecentGuide, 11);
        VIEW_INDEXES.put(R.id.viewLine1, 12);
        VIEW_INDEXES.put(R.id.tvMatchTitle, 13);
        VIEW_INDEXES.put(R.id.tvMatchGuide, 14);
        VIEW_INDEXES.put(R.id.viewLine2, 15);
        VIEW_INDEXES.put(R.id.tvFavTitle, 16);
        VIEW_INDEXES.put(R.id.tvFavGuide, 17);
        VIEW_INDEXES.put(R.id.viewLine3, 18);

    }


    public final ClickListener callback;
    /**
     * Bits 0x1 to 0x200 follow n() slots 0 to 9 in order, 0x400 marks a new model and 0x800 the
     * full rebind. Each mask in e() joins one field bit with 0xc00, e.g. 0xc40 for the banner.
     */
    public long dirty;


    public SearchHomeBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 19 is the size of the bindings array, with the root ScrollView in slot 0.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null, VIEW_INDEXES));
    }

    private SearchHomeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The twelve views handed to super come from slots 1 to 9 and the three divider slots 12,
        // 15 and 18.
        super(
                dataBindingComponent,
                view,
                (FrameLayout) bindings[1],
                (FlexboxLayout) bindings[6],
                (FlexboxLayout) bindings[5],
                (Group) bindings[9],
                (Group) bindings[8],
                (Group) bindings[7],
                (ImageView) bindings[2],
                (RecyclerView) bindings[4],
                (TextView) bindings[3],
                (View) bindings[12],
                (View) bindings[15],
                (View) bindings[18]
        );
        TextView tvFavGuide = (TextView) bindings[17];
        TextView tvFavTitle = (TextView) bindings[16];
        TextView tvMatchGuide = (TextView) bindings[14];
        TextView tvMatchTitle = (TextView) bindings[13];
        TextView tvRecentGuide = (TextView) bindings[11];
        TextView tvRecentTitle = (TextView) bindings[10];
        // k() at the end of the constructor replaces this -1 with 0x800.
        dirty = -1L;
        frameContainer.setTag(null);
        topTagLayout.setTag(null);
        bottomTagLayout.setTag(null);
        topGroup.setTag(null);
        middleGroup.setTag(null);
        bottomGroup.setTag(null);
        imageView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);

        recyclerView.setTag(null);
        textView.setTag(null);
        u(view);
        callback = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void onClick(int id, View view) {
        SearchHomeViewModel2 model = tagModel;
        if (model != null) {
            KeywordBannerInfo bannerInfo = (KeywordBannerInfo) model.getKeywordStatus().a0;
            if (bannerInfo != null) {
                model.getClearEvent().setValue(Boolean.TRUE);
                model.getCurrentKeyword().set(bannerInfo.getKwrd());

                model.executeSearch(bannerInfo.getKwrd(), "suitbnnr=" + bannerInfo.getNo());

            }
        }
    }

    @Override
    public final void e() {
        long dirtyBits;
        synchronized (this) {
            // Reading and zeroing under the lock keeps a bit set during the update for the next
            // pass instead of losing it.
            dirtyBits = dirty;
            this.dirty = 0L;
        }
        SearchHomeViewModel2 model = this.tagModel;
        boolean favoriteTabVisible;
        boolean autoTabVisible;
        boolean recentTabVisible;
        boolean recentEmptyVisible;
        String bannerTitle;
        String bannerImageUrl;
        ArrayList autoKeywords;
        ArrayList<String> recentKeywords;
        ArrayList favoriteKeywords;
        boolean autoEmpty;
        RecentKeywordAdapter keywordAdapter;
        String bannerColor;
        boolean favoriteEmpty;
        // 0xfff is every bit. With none set, all values take the empty defaults of the else branch
        // and no view below is updated.
        if ((dirtyBits & 0xfffL) != 0L) {
            // Each block rereads one field only when its own bit or part of 0xc00 is set. For
            // example, 0xc01 is favorite bit 0x1 plus model bit 0x400 plus rebind bit 0x800.
            // safeUnbox yields false for a null Boolean, so a missing value counts as false.
            if ((dirtyBits & 0xc01L) != 0L) {
                ObservableFieldAdapter visible = model != null ? model.isFavoriteTabVisible() : null;
                x(0, visible);
                // The tab and recent-empty visibilities are the negation of ViewDataBindingAdapter.s. favoriteEmpty
                // and autoEmpty below take ViewDataBindingAdapter.s without negation.
                favoriteTabVisible = !androidx.databinding.ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.a0 : null);
            } else {
                favoriteTabVisible = false;
            }
            if ((dirtyBits & 0xc02L) != 0L) {
                ObservableFieldAdapter visible = model != null ? model.isAutoTabVisible() : null;
                x(1, visible);
                autoTabVisible = !androidx.databinding.ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.a0 : null);
            } else {
                autoTabVisible = false;
            }
            if ((dirtyBits & 0xc04L) != 0L) {
                MutableLiveData<ArrayList<String>> keywords = model != null ? model.getRecentKeywordsLiveData() : null;
                w(2, keywords);
                recentKeywords = keywords != null ? keywords.getValue() : null;
            } else {
                recentKeywords = null;
            }
            if ((dirtyBits & 0xc08L) != 0L) {
                ObservableFieldAdapter visible = model != null ? model.isRecentTabVisible() : null;
                x(3, visible);
                recentTabVisible = !androidx.databinding.ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.a0 : null);
            } else {
                recentTabVisible = false;
            }
            if ((dirtyBits & 0xc10L) != 0L) {
                ObservableFieldAdapter visible = model != null ? model.isRecentEmpty() : null;
                x(4, visible);
                recentEmptyVisible = !androidx.databinding.ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.a0 : null);
            } else {
                recentEmptyVisible = false;
            }
            if ((dirtyBits & 0xc20L) != 0L) {
                ObservableFieldAdapter flag = model != null ? model.isFavoriteEmpty() : null;
                x(5, flag);
                favoriteEmpty = androidx.databinding.ViewDataBinding.safeUnbox(flag != null ? (Boolean) flag.a0 : null);
            } else {
                favoriteEmpty = false;
            }
            // The recommender adapter has no observed field. It is fetched only with a new model
            // or on full rebind, and is null when there is no model.
            keywordAdapter = (dirtyBits & 0xc00L) != 0L && model != null ? model.getKeywordRecommender() : null;
            if ((dirtyBits & 0xc40L) != 0L) {
                ObservableFieldAdapter keyword = model != null ? model.getKeywordStatus() : null;
                x(6, keyword);
                // With no banner or no model, title, color and image URL all stay null, and those
                // nulls are still pushed to the banner views below.
                KeywordBannerInfo bannerInfo = keyword != null ? (KeywordBannerInfo) keyword.a0 : null;
                if (bannerInfo != null) {
                    bannerTitle = bannerInfo.getDesct();
                    bannerColor = bannerInfo.getBg();
                    bannerImageUrl = bannerInfo.getImg();
                } else {
                    bannerImageUrl = null;
                    bannerTitle = null;
                    bannerColor = null;
                }
            } else {
                bannerImageUrl = null;
                bannerTitle = null;
                bannerColor = null;
            }
            if ((dirtyBits & 0xc80L) != 0L) {
                ObservableFieldAdapter keywordList = model != null ? model.getFavoriteKeywords() : null;
                x(7, keywordList);
                // A null field yields a null list, which is still passed to addKeywordBubbles for
                // topTagLayout.
                favoriteKeywords = keywordList != null ? (ArrayList) keywordList.a0 : null;
            } else {
                favoriteKeywords = null;
            }
            if ((dirtyBits & 0xd00L) != 0L) {
                ObservableFieldAdapter flag = model != null ? model.isAutoEmpty() : null;
                x(8, flag);
                autoEmpty = androidx.databinding.ViewDataBinding.safeUnbox(flag != null ? (Boolean) flag.a0 : null);
            } else {
                autoEmpty = false;
            }
            if ((dirtyBits & 0xe00L) != 0L) {
                ObservableFieldAdapter keywordList = model != null ? model.getAutoKeywords() : null;
                x(9, keywordList);
                autoKeywords = keywordList != null ? (ArrayList) keywordList.a0 : null;
            } else {
                autoKeywords = null;
            }
        } else {
            keywordAdapter = null;
            autoEmpty = false;
            autoKeywords = null;
            favoriteTabVisible = false;
            autoTabVisible = false;
            favoriteKeywords = null;
            recentTabVisible = false;
            recentEmptyVisible = false;
            favoriteEmpty = false;
            bannerColor = null;
            bannerImageUrl = null;
            bannerTitle = null;
            recentKeywords = null;
        }
        // the click listener is attached only on the full rebind requested by k()
        if ((dirtyBits & 0x800L) != 0L) {
            frameContainer.setOnClickListener(callback);
        }
        // frameContainer visibility follows isAutoTabVisible (bit 0x2), not a banner field.
        if ((dirtyBits & 0xc02L) != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(frameContainer, autoTabVisible);
        }
        if ((dirtyBits & 0xc80L) != 0L) {
            // The two bubble layouts differ in list and last argument: 1 for favorite keywords in
            // topTagLayout, 2 for auto keywords in bottomTagLayout. The model goes with both.
            KeywordViewBinder.addKeywordBubbles(topTagLayout, favoriteKeywords, model, 1);
        }
        if ((dirtyBits & 0xe00L) != 0L) {
            KeywordViewBinder.addKeywordBubbles(bottomTagLayout, autoKeywords, model, 2);
        }
        if ((dirtyBits & 0xc01L) != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(topGroup, favoriteTabVisible);
        }
        if ((dirtyBits & 0xc08L) != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(middleGroup, recentTabVisible);
        }
        if ((dirtyBits & 0xc10L) != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(bottomGroup, recentEmptyVisible);
        }
        // imageView and textView both take the banner color as background. textView receives
        // bannerTitle twice, first through setText and then through setDecodedText, in that order.
        if ((dirtyBits & 0xc40L) != 0L) {
            KeywordViewBinder.setBackgroundColorSafely(imageView, bannerColor);
            ViewUtils2.loadImage(imageView, bannerImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, bannerTitle);
            KeywordViewBinder.setBackgroundColorSafely(textView, bannerColor);
            KeywordViewBinder.setDecodedText(textView, bannerTitle);
        }
        if ((dirtyBits & 0xd00L) != 0L) {
            // imageView visibility follows isAutoEmpty (0x100), and textView
            // visibility follows isFavoriteEmpty (0x20). Both are separate from the banner info
            // bit 0x40.
            ViewBindingAdaptersKt.setVisibleFlag(imageView, autoEmpty);
        }
        // On a model change (0x400) both this block and the adapter block below match, so the
        // recent items are set before the adapter is set up.
        if ((dirtyBits & 0xc04L) != 0L) {
            ViewBindingAdaptersKt.setItems(recyclerView, recentKeywords);
        }
        // Mask 0xc00 holds no field bit, so the adapter is set up again only with a new model or
        // the full rebind.
        if ((dirtyBits & 0xc00L) != 0L) {
            ViewBindingAdaptersKt.setupAdapter(recyclerView, keywordAdapter);
        }
        if ((dirtyBits & 0xc20L) != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(textView, favoriteEmpty);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // Any pending bit, including 0x800 from k(), counts as unbound changes.
            if (this.dirty == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirty = 2048L;
        }
        p();
    }

    @Override
    public final boolean n(int sourceId, int message, Object data) {
        switch (sourceId) {
            case 0: {
                ObservableFieldAdapter visibilityField = (ObservableFieldAdapter) data;
                if (message == 0) {
                    synchronized (this) {
                        dirty |= 1;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                ObservableFieldAdapter visibilityField = (ObservableFieldAdapter) data;
                if (message == 0) {
                    synchronized (this) {
                        dirty |= 2;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                MutableLiveData keywords = (MutableLiveData) data;
                if (message == 0) {
                    synchronized (this) {
                        dirty |= 4;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                ObservableFieldAdapter visibilityField = (ObservableFieldAdapter) data;
                if (message == 0) {
                    synchronized (this) {
                        dirty |= 8L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                ObservableFieldAdapter visibilityField = (ObservableFieldAdapter) data;
                if (message == 0) {
                    synchronized (this) {
                        dirty |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            case 5: {
                ObservableFieldAdapter flagField = (ObservableFieldAdapter) data;
                if (message == 0) {
                    synchronized (this) {
                        dirty |= 0x20L;
                        return true;
                    }
                }
                break;
            }
            case 6: {
                ObservableFieldAdapter keywordBannerInfoField = (ObservableFieldAdapter) data;
                if (message == 0) {
                    synchronized (this) {
                        dirty |= 0x40L;
                        return true;
                    }
                }
                break;
            }
            case 7: {
                ObservableFieldAdapter keywordListField = (ObservableFieldAdapter) data;
                if (message == 0) {
                    synchronized (this) {
                        dirty |= 0x80L;
                        return true;
                    }
                }
                break;
            }
            case 8: {
                ObservableFieldAdapter flagField = (ObservableFieldAdapter) data;
                if (message == 0) {
                    synchronized (this) {
                        dirty |= 0x100L;
                        return true;
                    }
                }
                break;
            }
            case 9: {
                ObservableFieldAdapter keywordListField = (ObservableFieldAdapter) data;
                if (message == 0) {
                    synchronized (this) {
                        dirty |= 0x200;
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;


    }

    @Override
    public final boolean v(int id, Object data) {
        // 61 is the only variable id handled; other ids return false and the value is dropped.
        if (61 == id) {
            setTagModel((SearchHomeViewModel2) data);
            return true;
        }

        return false;

    }

    @Override
    public final void setTagModel(SearchHomeViewModel2 model) {
        this.tagModel = model;
        synchronized (this) {
            // 1024 is 0x400, which is in every mask of e() except the listener one. A new model
            // therefore refreshes all ten fields and the adapter, but does not reattach the click
            // listener (0x800).
            dirty |= 1024;
        }
        d(61);
        p();
    }
}
