package stub.pds;
public class PDSStandIn { public static void main(String[] a) {} }
