/*
 * List variant of BaseAbsListFragment. It registers its ListView before the shared setup and
 * supplies a custom action bar whose back icon closes the host activity.
 */
package com.lemon.jjs.fragment;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.ItemAdapter;

public class BaseListFragment<T extends ItemAdapter> extends BaseAbsListFragment {

    @InjectView(R.id.id_list_view)
    ListView listView;
    @InjectView(R.id.id_empty_view)
    TextView emptyView;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        setAbsListView(listView);
        // Set before the adapter is attached, so the TextView shows whenever the adapter reports
        // no items.
        listView.setEmptyView(emptyView);
        super.onViewCreated(view, savedInstanceState);

    }

    public void addActionBar() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_back_actionbar, null);
        // The back icon is looked up inside the inflated bar, so the layout must contain
        // id_back_icon or the click wiring fails.
        ImageView imageView = (ImageView) view.findViewById(R.id.id_back_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        getActivity().getActionBar().setCustomView(view);
        // Replaces all display flags with DISPLAY_SHOW_CUSTOM, which hides title and home so only
        // the inflated bar shows.
        getActivity().getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActivity().getActionBar().setDisplayShowCustomEnabled(true);
    }

}
