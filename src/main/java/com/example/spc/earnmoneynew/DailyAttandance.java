/*
 * Empty screen that only inherits BaseActivity's font, preferences and timer cleanup.
 */
package com.example.spc.earnmoneynew;

public class DailyAttandance extends BaseActivity
{

}
