/*
 * A FrameLayout that inflates its item layout into itself and offers separate setters for
 * selection, background, region and loading. Each setter changes only its own part, so a caller
 * sets every state the item needs.
 */
package com.free.vpn.regions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.vpn.binding.TopRegionSmartConnectItemBinding;

/**
 * One top-region shortcut (layout_top_region_smart_connect_item): flag and name, a label when it
 * is the selected group, and a loading bar while its reward ad loads.
 */
public class TopRegionSmartLayout extends FrameLayout {

    private final TopRegionSmartConnectItemBinding binding;

    public TopRegionSmartLayout(@NonNull Context context) {
        this(context, null);
    }

    public TopRegionSmartLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the inflated views become children of this layout, so no addView
        // is needed.
        binding = TopRegionSmartConnectItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // INVISIBLE rather than GONE keeps the label's space, so the item keeps its size when its
        // selection changes.
        binding.selectLabel.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public void setContainerBg(@DrawableRes int bgRes) {
        binding.regionContainer.setBackgroundResource(bgRes);
    }

    public void setRegion(String iso, String countryName) {
        RegionHelper.loadRegionFlag(binding.regionFlag, iso);
        binding.regionName.setText(countryName);
    }

    public void setLoading(boolean loading) {
        // GONE drops the bar from layout entirely when nothing is loading.
        binding.adLoadingProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
