/*
 * Names what to delete: a user, route and landmark by ID, plus a delete type given as free text.
 */
package com.ixrotia.waterfall.model.request;

public class DeleteRouteRequest {
    private int user_Id;
    private int route_Id;
    private int landmark_Id;
    /**
     * A String with no check on its value; the int IDs read 0 when unset.
     */
    private String delete_Type;

    public int getUserId () {return user_Id;}
    public void setUserId(int user_Id){this.user_Id=user_Id;}

    public int getRouteId (){return route_Id;}
    public void setRouteId (int route_Id){this.route_Id=route_Id;}

    public int getLandmarkId(){return landmark_Id;}
    public void setLandmarkId (int landmark_Id){this.landmark_Id=landmark_Id;}

    public String getDeleteType(){return delete_Type;}
    public void setDeleteType (String delete_Type){this.delete_Type=delete_Type;}


}
