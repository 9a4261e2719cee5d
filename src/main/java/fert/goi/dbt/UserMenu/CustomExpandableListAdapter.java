/*
 * Backs an expandable list with a group-title list and a map from each title to its child labels:
 * a group position indexes the title list, and a child position indexes the list stored under that
 * title. Every title must be a key in the map, because getChild and getChildrenCount call methods
 * on the looked-up list, and a missing key throws a NullPointerException. Row views are recycled,
 * so each get*View call sets all of a row's content again.
 */
package fert.goi.dbt.UserMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fert.goi.dbt.R;

import java.util.HashMap;
import java.util.List;

/**
 * Groups and children of the user menu (mode "UserMenuAct") and the report menu ("ReportAct"):
 * group rows show the title with an arrow when the group has children, child rows their label.
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The title list decides the order and count of groups. Only references are stored, so later
     * changes to the list or map show on the next refresh.
     */
    private final Context context;
    private final List<String> expandableListTitle;
    private final HashMap<String, List<String>> expandableListDetail;

    public CustomExpandableListAdapter(Context context, List<String> expandableListTitle,
                                       HashMap<String, List<String>> expandableListDetail, String fromActivity) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        return expandableListDetail.get(expandableListTitle.get(listPosition)).get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // The id is only the position inside its group, so different groups repeat ids;
        // hasStableIds returns false accordingly.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and the text is set on every call so it never keeps
        // an earlier child's label.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandable_list_item, parent, false);
        }
        TextView tv_ListItem = convertView.findViewById(R.id.tv_ListItem);
        tv_ListItem.setText((String) getChild(listPosition, expandedListPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        return expandableListDetail.get(expandableListTitle.get(listPosition)).size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return expandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandable_list_group, parent, false);
        }
        TextView listTitle = convertView.findViewById(R.id.listTitle);
        listTitle.setText((String) getGroup(listPosition));
        // Groups without children (Report, Duplicate Bill, ...) open a screen instead of expanding.
        ImageView image_set = convertView.findViewById(R.id.image_set);
        // INVISIBLE keeps the arrow's space, so titles line up whether or not a group has
        // children.
        if (getChildrenCount(listPosition) == 0) {
            image_set.setVisibility(View.INVISIBLE);
        } else {
            // A recycled view may come from a childless group with its arrow hidden, so it is
            // shown again here before the up or down drawable is chosen.
            image_set.setVisibility(View.VISIBLE);
            image_set.setImageResource(isExpanded ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }
}
