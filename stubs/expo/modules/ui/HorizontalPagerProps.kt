package expo.modules.ui

// Stand-in for Expo UI's horizontal pager props (its page-change callback is handed in beside them).
class HorizontalPagerProps
