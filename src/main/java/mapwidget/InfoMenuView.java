/*
 * Supplies the content of the map's info dialog: a vertical layout holding a list whose rows each
 * open another screen. The nested adapter reads row titles from a string-array resource and
 * inflates one row view per holder. Each holder records the position it is bound to, so a tap
 * launches the activity at that same index in a fixed static list.
 */
package mapwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.R;
import com.naver.maps.map.app.LegalNoticeActivity;
import com.naver.maps.map.app.LegendActivity;
import com.naver.maps.map.app.OpenSourceLicenseActivity;

import java.util.Arrays;
import java.util.List;

public final class InfoMenuView extends LinearLayout {
    public InfoMenuView(Context context) {
        super(context);
    }

    public static final class InfoMenuAdapter extends RecyclerView.Adapter {
        /**
         * This list is index-aligned with the titles array, so row i opens activities.get(i). The
         * resource must keep the same order and must not hold more entries than this list.
         */
        public static final List<Class<? extends Activity>> activities;
        @NonNull
        public final Context context;
        @NonNull
        public final LayoutInflater inflater;
        @NonNull
        public final String[] titles;

        public final class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /**
             * Set on every bind rather than fixed at creation, so a recycled holder opens the
             * screen for the row it currently shows.
             */
            public int position;
            public final TextView titleView;

            public MenuViewHolder(@NonNull View view) {
                super(view);
                this.titleView = (TextView) view.findViewById(R.id.navermap_menu_title);
                view.setOnClickListener(this);
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Starts the activity from the adapter's context, which LogoClickListener passes
                // in from the dialog view.
                InfoMenuAdapter.this.context.startActivity(new Intent(InfoMenuAdapter.this.context, InfoMenuAdapter.activities.get(this.position)));
            }
        }

        static {
            Class[] classes = new Class[3];
            classes[0] = LegendActivity.class;
            classes[1] = LegalNoticeActivity.class;
            classes[2] = OpenSourceLicenseActivity.class;
            activities = Arrays.asList(classes);
        }

        public InfoMenuAdapter(@NonNull Context context) {
            this.context = context;
            // The row count comes from this array, not from the activity list.
            this.titles = context.getResources().getStringArray(R.array.navermap_info_menu);
            this.inflater = LayoutInflater.from(context);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final int getItemCount() {
            return this.titles.length;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
            menuViewHolder.position = i;
            menuViewHolder.titleView.setText(this.titles[i]);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches each row itself.
            return new MenuViewHolder(this.inflater.inflate(R.layout.navermap_info_menu_item, viewGroup, false));
        }
    }
}
