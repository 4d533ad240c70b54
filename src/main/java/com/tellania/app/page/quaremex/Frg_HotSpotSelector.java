/*
 * newInstance packs a page's spots and its pager position into arguments, which are kept when the
 * fragment is recreated, and onCreateView shows the spots in a two-column staggered grid. Taps go
 * to the hosting selector with a flag that is true only at position 0. Deletes rewrite both
 * storage and the shown list.
 */
package com.tellania.app.page.quaremex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tellania.app.R;
import com.tellania.app.page.quaremex.adapter.Adt_HotSpot;
import com.tellania.app.page.quaremex.models.SpotItem;

import java.util.ArrayList;

/**
 * One page of the hotspot selector: the spots of one group (page 0: the user's own spots, which can
 * be deleted). A tap hands the spot to Act_HotSpotSelector.
 */
public class Frg_HotSpotSelector extends Fragment implements Adt_HotSpot.OnItemClick {
    private static final String ARG_ITEMS = "items";
    private static final String ARG_POSITION = "position";

    private Adt_HotSpot mAdapter;

    public static Frg_HotSpotSelector newInstance(ArrayList<SpotItem> items, int position) {
        Frg_HotSpotSelector fragment = new Frg_HotSpotSelector();
        Bundle args = new Bundle();
        // A null list becomes an empty one, so the adapter always gets a list.
        args.putSerializable(ARG_ITEMS, items == null ? new ArrayList<SpotItem>() : items);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_hotspot_selector, container, false);
        RecyclerView recyView = (RecyclerView) view.findViewById(R.id.recyView);
        recyView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new Adt_HotSpot((ArrayList<SpotItem>) getArguments().getSerializable(ARG_ITEMS));
        mAdapter.setOnItemClick(this);
        recyView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onItemClick(SpotItem item) {
        // Does nothing under another activity or once detached, when getActivity is null.
        if (getActivity() instanceof Act_HotSpotSelector) {
            ((Act_HotSpotSelector) getActivity()).selectSpot(item, getArguments().getInt(ARG_POSITION) == 0);
        }
    }

    @Override
    public void onItemDelete(SpotItem item) {
        // Storage matches by name and place, while the shown list's remove uses SpotItem equality,
        // which is identity because SpotItem does not override equals.
        HotSpotManager.removeMySpot(getActivity(), item);
        mAdapter.getItems().remove(item);
        // Rebinds the whole list, since the removed index is not tracked.
        mAdapter.notifyDataSetChanged();
    }
}
