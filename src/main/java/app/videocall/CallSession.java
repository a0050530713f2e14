package app.videocall;

public class CallSession {

    public static CallSession instance;

    public j.p connection;
}
