/*
 * Shows a bottom navigation bar of up to five buttons, each labelled with a navigation item's
 * title and given an icon from Config. setNavItems turns the items into titles, and setBottomItems
 * copies them into the items list. setupButton then shows, labels and wires each of the five
 * slots, or hides the ones with no title. Selection lives in currentIndex, which both programmatic
 * selection and button clicks update; both clear every highlight before marking one button, and
 * both report the index to the registered NavigationListener.
 */
package com.garbeno.abssstations.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garbeno.abssstations.Config;
import com.garbeno.abssstations.R;
import com.garbeno.abssstations.navigation.ARNavigationAdapter;
import com.garbeno.abssstations.navigation.NavViewItem;
import com.garbeno.abssstations.navigation.NavigationListener;
import com.garbeno.domain.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class ARBottomView extends LinearLayout implements ARNavigationAdapter {

    private static final String TAG = LogHelper.makeLogTag(ARBottomView.class);

    private NavigationListener listener;

    public static final int MAX_ITEMS = 5;

    public ARBottomButton btnOne, btnTwo, btnThree, btnFour, btnFive;

    /**
     * Starts at 0, so the first button is highlighted when items are first set; setupButton
     * compares against it to restore the highlight after items change.
     */
    private int currentIndex = 0;
    /**
     * Owned by this view and replaced wholesale by setBottomItems, so the caller's list is not
     * kept.
     */
    private ArrayList<String> items = new ArrayList<>();

    public ARBottomView(Context context) {
        super(context);
        init();
    }

    public ARBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ARBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.bottom_view, this, true);
        btnOne = root.findViewById(R.id.btnOne);
        btnOne.setVisibility(View.GONE);
        btnTwo = root.findViewById(R.id.btnTwo);
        btnTwo.setVisibility(View.GONE);
        btnThree = root.findViewById(R.id.btnThree);
        btnThree.setVisibility(View.GONE);
        btnFour = root.findViewById(R.id.btnFour);
        btnFour.setVisibility(View.GONE);
        btnFive = root.findViewById(R.id.btnFive);
        btnFive.setVisibility(View.GONE);

        // Indexes 4 and above all map to btnFive, so with seven icons btnFive is set three times
        // and ends with the icon at index 6; a slot without a title keeps its icon but stays
        // hidden.
        List<Integer> icons = Config.bottomItemsResourceIds;
        for(int i = 0; i < icons.size(); i++) {
            ARBottomButton b = getButtonAt(i);
            if (b != null) {
                b.setImageResource(Config.bottomItemsResourceIds.get(i));
            }
        }
    }

    private void setSelectedButton(int index, boolean fireListener) {
        // The index is stored before the button lookup, so a negative index still changes
        // currentIndex even though no button is marked and the listener is not called.
        currentIndex = index;
        ARBottomButton b = getButtonAt(index);
        if (b == null) {
            return;
        }
        // remove old selections
        deselectAll();
        // set new selection
        b.setSelected(true);

        // call listener
        if (fireListener && listener != null) {
            // Reports the position as given, so a position of 6 is passed on as 6 while btnFive is
            // the button highlighted.
            listener.onNavigationItemClicked(currentIndex);
        }
    }

    private void setBottomItems(List<String> items) {
        if (items == null) {
            return;
        }
        // Clearing first means a shorter list leaves fewer items, so the setupButton calls below
        // hide and unwire the trailing buttons.
        this.items.clear();
        this.items.addAll(items);
        setupButton(0);
        setupButton(1);
        setupButton(2);
        setupButton(3);
        setupButton(4);
    }

    private void setupButton(int i) {
        // Only the five fixed slots 0 to 4 exist, so titles past index 4 are never shown.
        if (i < 0 || i > 4) {
            return;
        }
        // are there enough items?
        if (items.size() <= i) {
            ARBottomButton b = getButtonAt(i);
            if (b != null) {
                b.setVisibility(View.GONE);
                b.setOnClickListener(null);
            }
            // nothing more to do
            return;
        }

        ARBottomButton b = getButtonAt(i);
        if (b == null) {
            return;
        }
        // Keeps the stored selection visible when items are replaced, without calling the
        // listener.
        if (i == currentIndex) {
            deselectAll();
            b.setSelected(true);
        }
        b.setVisibility(View.VISIBLE);
        b.setText(items.get(i));
        b.setOnClickListener(view -> {
            // Read at click time, so it reflects selections made after this listener was attached.
            final int index = currentIndex;
            // the last button always reacts, even when already selected
            if (index != 4) {
                // check if it has been selected already
                if (index == i) {
                    // nothing to do
                    return;
                }
            }
            // update current index
            currentIndex = i;
            // Clearing all five first leaves this as the single highlighted button.
            deselectAll();
            b.setSelected(true);
            // call listener
            if (listener != null) {
                listener.onNavigationItemClicked(currentIndex);
            }
        }
        );
    }
    public void deselectAll() {
        btnOne.setSelected(false);
        btnTwo.setSelected(false);
        btnThree.setSelected(false);
        btnFour.setSelected(false);
        btnFive.setSelected(false);
    }

    private ARBottomButton getButtonAt(int i) {
        // Every index from 4 upward maps to the fifth button; only negative indexes reach the
        // final null.
        if (i >= 4) {
            return btnFive;
        }
        switch(i) {
            case 0:
                return btnOne;
            case 1:
                return btnTwo;
            case 2:
                return btnThree;
            case 3:
                return btnFour;
        }
        return null;
    }

    public NavigationListener getListener() {
        return listener;
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }
    @Override
    public void setNavigationItemSelected(int position, boolean fireListener) {
        setSelectedButton(position, fireListener);
    }

    @Override
    public void setNavItems(List<NavViewItem> items) {
        // Only titles are kept; the other data of each NavViewItem is not used by this view.
        ArrayList<String> titles = new ArrayList<>();
        for (NavViewItem item : items) {
            titles.add(item.getTitle());
        }
        setBottomItems(titles);
    }
}
