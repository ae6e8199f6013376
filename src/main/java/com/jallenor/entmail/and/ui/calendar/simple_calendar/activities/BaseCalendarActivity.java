/*
 * Calendar activity base that answers BaseSimpleActivity's launcher name and icon queries with an
 * empty string and a new empty list.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.activities;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;

import java.util.ArrayList;

public abstract class BaseCalendarActivity extends BaseSimpleActivity {
    @Override
    public String getAppLauncherName() {
        return "";
    }

    @Override
    public ArrayList<Integer> getAppIconIDs() {
        return new ArrayList();
    }
}
