package com.jallenor.entmail.and.ui.calendar.simple_calendar.activities;

import base.BaseActivity;

import java.util.ArrayList;

/**
 * Calendar screens have no label text. Each call returns a new empty list.
 */
public abstract class BaseCalendarActivity extends BaseActivity {
    @Override
    public String getLabelText() {
        return "";
    }

    @Override
    public ArrayList getItemList() {
        return new ArrayList();
    }
}
