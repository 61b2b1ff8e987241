package com.raldaro.activity.activity.main;

import com.business.base.RootFragment;

public class ShareFragment extends RootFragment {
}
