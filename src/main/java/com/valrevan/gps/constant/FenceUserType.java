package com.valrevan.gps.constant;

/**
 * Fence screen state shared between the fence manager and its map fragments. The flags outlive
 * the screens, so the fence manager sets and clears them.
 */
public class FenceUserType {
    /** The user manages fences as a supplier. */
    public static boolean isSupplier;
    /** A fence is being created (rather than edited). */
    public static boolean newFence;
    public static boolean isNewFence;
    /** A fence was saved and associated with the device. */
    public static boolean association;
    /** Supplier editing the fences of a single device. */
    public static boolean isSigleFence;
    public static int isChooseFence;
    public static boolean isShowSupplierTv;
    public static boolean isShowSupplierCheck;
    public static boolean isShowAllFence;
}
