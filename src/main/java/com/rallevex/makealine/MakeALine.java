/*
 * Holds one statistics row (id, games won, games played) as it moves into and out of
 * DatabaseHandler.
 */
package com.rallevex.makealine;

public class MakeALine {
    int _id;
    int _won;
    int _played;

     
    // Empty constructor
    public MakeALine(){

    }  
// constructor
    public MakeALine(int id,int won,int played){
        this._id = id;
        this._won = won;
        this._played = played;
    }
 
    // constructor
    public MakeALine(int won,int played){
        this._won = won;
        this._played = played;
    }
    
    public int getID(){
        return this._id;
    }
     
    // setting id
    public void setID(int id){
        this._id= id;
    }
     
    // getting Won
    public int getWON(){
        return this._won;
    }
     
    // setting Won
    public void setWON(int won){
        this._won = won;
    }
     
    // getting played
    public int getPLAYED(){
        return this._played;
    }
     
    // setting played
    public void setPLAYED(int played){
        this._played = played;
    }
     
}
