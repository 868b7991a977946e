package com.ixtero.android.data.entity;

public class HomeWelfareInfo {
}
