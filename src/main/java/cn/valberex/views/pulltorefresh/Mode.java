/*
 * Tells a PullToRefreshListView which pull directions it acts on.
 */
package cn.valberex.views.pulltorefresh;

/**
 * Which pulls start a refresh: down from the start, up from the end, or both.
 */
public enum Mode {
    DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
}
