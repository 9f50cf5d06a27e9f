package com.evtefen.HomeUi.contract;

/**
 * Declares no members, so nothing here constrains home page code.
 */
public class HomePageContract {
}
