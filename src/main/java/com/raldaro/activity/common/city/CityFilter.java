/*
 * Event message carrying the chosen list filter: a gender flag, title and subtitle text, an age
 * range and a province and city id. Ages start at 18 and 60, other fields keep Java defaults
 * (false, null, 0) until set, and no setter validates its input, so ageMin can end up above
 * ageMax.
 */
package com.raldaro.activity.common.city;

import app.event.subscriber.EventMessage;

public class CityFilter extends EventMessage {
   /**
    * Package-private, so CityListAdapter reads it directly when binding the gender row.
    */
   boolean female;
   String subtitle;
   String title;
   private int ageMin = 18;
   private int ageMax = 60;

   int provinceId;
   int cityId;

   public void setFemale(boolean female) {
      this.female = female;
   }

   public int getProvinceId() {
      return provinceId;
   }

   public int getAgeMax() {
      return ageMax;
   }

   public boolean isFemale() {
      return female;
   }

   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
   }

   public String getSubtitle() {
      return subtitle;
   }

   public int getAgeMin() {
      return ageMin;
   }

   public void setTitle(String title) {
      this.title = title;
   }
   public void setAgeMin(int ageMin) {
      this.ageMin = ageMin;
   }
   public String getTitle() {
      return title;
   }

   public void setAgeMax(int ageMax) {
      this.ageMax = ageMax;
   }

   public int getCityId() {
      return cityId;
   }

   public void setProvinceId(int provinceId) {
      this.provinceId = provinceId;
   }

   public void setCityId(int cityId) {
      this.cityId = cityId;
   }
}
