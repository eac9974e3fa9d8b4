/*
 * Shows a searchable list of regions, and tapping one posts a request carrying that region's code
 * and passes the region's name to the click listener. setData points both the full list and the
 * shown list at the given regions. The Filter builds the matching subset on a worker thread, then
 * swaps it into the shown list and redraws. The count and the row binding read only the shown
 * list, so they reflect the latest search.
 */
package com.free.vpn.regions.newlocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.core.config.ApiEndpoints;
import com.free.vpn.core.net.BaseRequest;
import com.free.vpn.core.net.RequestClient;
import com.free.vpn.regions.newlocation.regiondata.LocationRegion;
import com.google.gson.annotations.SerializedName;
import com.vpn.bucks.best.vpn.master.R;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.RegionViewHolder> implements Filterable {

    private Context mContext;

    /**
     * mSourceRegions is the full set given to setData, and every search runs against it.
     * mFilterRegions is what the rows show; right after setData both fields refer to the same
     * list.
     */
    private List<LocationRegion> mSourceRegions = new ArrayList<>();
    private List<LocationRegion> mFilterRegions = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    // One filter for every query, so its worker runs them in order and only the newest is published.
    private Filter mFilter;

    /**
     * The context is kept to build the RequestClient when a row is tapped.
     */
    public LocationListAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first call and the same instance is returned afterwards.
        if (mFilter == null) mFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The search is a case-insensitive substring match after trimming. For example, "
                // jap" matches "Japan".
                // The result is built in a local list and reaches mFilterRegions only in
                // publishResults, on the main thread that reads it.
                String searchString = constraint.toString();
                List<LocationRegion> filterRegions;
                // The emptiness check runs before trimming, so a query of spaces takes the loop;
                // its trimmed form is "", which every name contains, so all regions are copied
                // into a new list.
                if (searchString.isEmpty()) {
                    filterRegions = mSourceRegions;
                } else {
                    ArrayList<LocationRegion> tempRegions = new ArrayList<>();
                    for (LocationRegion region : mSourceRegions) {
                        if (region.getName()
                                .trim().toLowerCase()
                                .contains(searchString.trim().toLowerCase())) {
                            tempRegions.add(region);
                        }
                    }
                    filterRegions = tempRegions;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filterRegions;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the list and calling notifyDataSetChanged redraws every row, whatever
                // changed.
                mFilterRegions = (ArrayList<LocationRegion>) results.values;
                notifyDataSetChanged();
            }
        };
        return mFilter;
    }

    @Override
    public int getItemCount() {
        // With no match, or before setData, this is 0 and nothing is shown.
        return mFilterRegions.size();
    }

    /**
     * Nothing is redrawn here, so the caller must notify the adapter afterwards. A search already
     * in effect is dropped until the next query runs.
     */
    public void setData(List<LocationRegion> regions) {
        mSourceRegions = regions;
        mFilterRegions = mSourceRegions;
    }

    @Override
    public void onBindViewHolder(@NonNull RegionViewHolder holder,
                                 int position) {
        LocationRegion region = mFilterRegions.get(position);
        // A null entry returns before any binding, so the holder keeps whatever it showed last.
        if (region == null) return;

        holder.regionName.setText(region.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request sends the region's code, while the listener below receives its
                // display name.
                NewLocationRequest request = new NewLocationRequest();

                request.wantedRegion = region.getCode();

                // The third argument is null, and the listener is called right after this post
                // call, without reading any reply.
                RequestClient.with(mContext).post(
                        ApiEndpoints.REQUEST_NEW_LOCATION_URL,
                        request,
                        null);

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(region.getName());
                }
            }
        });
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                               int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.list_item_reqest_new_location, parent, false);

        return new RegionViewHolder(view);
    }

    /**
     * Gson writes wantedRegion under the JSON key "want" in the posted body.
     */
    private class NewLocationRequest extends BaseRequest {
        @SerializedName("want")
        public String wantedRegion;
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder {
        public TextView regionName;

        public RegionViewHolder(View view) {
            super(view);
            // The TextView is looked up once per holder and reused each time the row is bound.
            regionName = view.findViewById(R.id.request_new_location_item_region_name_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String regionName);
    }
}
