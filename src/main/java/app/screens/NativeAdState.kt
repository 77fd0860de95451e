package app.screens

/** One screen's entry of the "position_ads" config (ScrollViewConfig); no screen reads its fields. */
class NativeAdState
