// Stands in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), which no registry serves:
// a tab title told how far it is selected (0 = not at all, 1 = fully) as the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelectionChanged(float selectedFraction);
}
