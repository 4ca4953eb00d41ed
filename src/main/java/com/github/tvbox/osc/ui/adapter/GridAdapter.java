package com.github.tvbox.osc.ui.adapter;

/** The adapter of a grid of videos. */
public class GridAdapter {
}
