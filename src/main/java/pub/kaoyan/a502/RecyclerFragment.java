/*
 * Inflates fragment_list, gives its list a vertical LinearLayoutManager and takes the adapter from
 * the subclass's createAdapter. createAdapter also receives the action button from the same
 * layout.
 */
package pub.kaoyan.a502;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen with one list; createAdapter may also show the action button above it.
 */
public abstract class RecyclerFragment extends Fragment {
    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        mRecyclerView = view.findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // mRecyclerView is assigned before createAdapter runs, which WordsFragment needs when it
        // attaches its ItemTouchHelper from inside createAdapter.
        mRecyclerView.setAdapter(createAdapter(view.findViewById(R.id.action)));
        return view;
    }

    abstract RecyclerView.Adapter<?> createAdapter(Button action);
}
