/*
 * Reuses the photo fragment in video mode via getFromType 3, changing only the tip text.
 */
package com.raldaro.activity.activity.userdata;

public class UserDataVideoFragment extends UserDataPhotoFragment {
  @Override
  protected void initData() {
    super.initData();

    tips.setText("可上传长度3~15秒的视频；涉及违规、敏感内容将被删除哦~");

  }


  @Override
  public int getFromType() {
    return 3;
  }
}
