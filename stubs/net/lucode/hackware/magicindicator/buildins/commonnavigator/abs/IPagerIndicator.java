// Stands in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// the view drawn under the selected title; the app supplies none.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
