/*
 * Shows a list of strings in a dialog and forwards item taps to a listener supplied by the caller.
 * newInstance stores the list in the arguments bundle, and onCreateView inflates and binds the
 * layout. onActivityCreated then builds a vertical list and an adapter from those arguments, and
 * onDestroyView releases the bindings. setOnItemClickListener must be called before
 * onActivityCreated, because only there is the listener copied into the adapter.
 */
package com.zalrolio.live.mall.ui.menu.anchor.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.anchor.adapter.AnchorLiveTypeAdapter;

import java.util.ArrayList;

public class AnchorLiveTypeDialog extends DialogFragment {

    Unbinder unbinder;
    private OnItemClickListener onItemClickListener;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    /**
     * The list is kept in the arguments bundle rather than in a field, because Android restores a
     * fragment's arguments when it recreates the fragment.
     */
    public static AnchorLiveTypeDialog newInstance(ArrayList<String> manageSort) {
        AnchorLiveTypeDialog dialog = new AnchorLiveTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("manageSorts", manageSort);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fr_dialog_live_type, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecycler.setItemAnimator(null);
        mRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(layoutManager);
        // Reads the "manageSorts" key, the same key newInstance writes. The dialog must be created
        // through newInstance, since otherwise getArguments() has nothing to read.
        AnchorLiveTypeAdapter adapter = new AnchorLiveTypeAdapter(getActivity(), getArguments().getStringArrayList("manageSorts"));
        mRecycler.setAdapter(adapter);
        // A listener set after this point never reaches the adapter, because the adapter gets it
        // only here.
        adapter.setOnItemClickListener(onItemClickListener);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
