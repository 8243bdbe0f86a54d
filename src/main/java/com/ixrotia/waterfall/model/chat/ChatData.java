/*
 * Holds one user's chat record as five lists (message texts, timestamps, sender IDs, receiver IDs
 * and a sent-or-received code) plus the user's email, ID, name and photo. The lists start empty.
 * They can grow one entry at a time through the addTo methods or be replaced whole by the setters.
 * The getters hand back the lists themselves, so changes made through a returned list show up in
 * this object.
 */
package com.ixrotia.waterfall.model.chat;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatData implements Serializable
{
    /**
     * Each add method appends to one list only, so nothing here keeps entries at the same index
     * across the five lists in step; a caller that reads them by index has to add to every list
     * together.
     */
    private ArrayList <String> userChats =new ArrayList<String>();
    private ArrayList<String> timeStamps =new ArrayList<String>();
   private ArrayList<Integer> messageSender =new ArrayList<Integer>();

   private ArrayList<Integer> messageReceiver =new ArrayList<Integer>();

   private ArrayList<Integer> messageSentOrReceived =new ArrayList<Integer>();
    /**
     * Boxed Boolean, so it is null rather than false until setNewData is called, and unboxing it
     * in a condition before then throws NullPointerException.
     */
    private Boolean newData;

    private String userEmail;
    private int userID;
    private String userName;
    private String userPhoto;


    public ArrayList<Integer> getMessageSentOrReceived() {
        return messageSentOrReceived;
    }

    public ArrayList<Integer> getMessageSenders() {
        return messageSender;
    }

    public ArrayList<Integer> getMessageReceivers() {
        return messageReceiver;
    }

    public ArrayList<String> getTimeStamps() {
        return timeStamps;
    }

    public ArrayList<String> getUserChats() {
        return userChats;
    }

    public Boolean getNewData() {
        return newData;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    /**
     * Each of these setters replaces the list reference outright; passing null makes the matching
     * addTo method throw NullPointerException on its next call.
     */
    public void setMessageSentOrReceived(ArrayList<Integer> messageSentOrReceived){this.messageSentOrReceived=messageSentOrReceived;}
    public void addToMessageSentOrReceived(int messageSentOrReceived){this.messageSentOrReceived.add(messageSentOrReceived);}
    public void setMessageSenders(ArrayList<Integer> messageSender){this.messageSender=messageSender;}
    public void addToMessageSenders(Integer messageSender){this.messageSender.add(messageSender);}
    public void setMessageReceivers(ArrayList<Integer>messageReceiver){this.messageReceiver=messageReceiver;}
    public void addToMessageReceivers(Integer messageReceiver){this.messageReceiver.add(messageReceiver);}
    public void setNewData(Boolean newData){this.newData=newData;}
    public void setTimeStamps(ArrayList<String>timeStamps){this.timeStamps=timeStamps;}
    public void addToTimeStamps(String timeStamps){this.timeStamps.add(timeStamps);}
    public void setUserChats(ArrayList<String>userChats){this.userChats=userChats;}
    public void addToUserChats(String userChats){this.userChats.add(userChats);}
    public void setUserEmail(String userEmail){this.userEmail=userEmail;}
    public void setUserName(String userName){this.userName=userName;}
    public void setUserPhoto(String userPhoto){this.userPhoto=userPhoto;}
}
