package com.meltatia.advance.ext.system.network;

/**
 * Stand-in for the POS terminal SDK's static IP settings: address, prefix length, gateway and DNS
 * server.
 */
public class IpBean {
    private String ipAddress;
    private String prefixLength;
    private String gateway;
    private String dnsServer;

    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getPrefixLength() { return prefixLength; }
    public void setPrefixLength(String prefixLength) { this.prefixLength = prefixLength; }
    public String getGateway() { return gateway; }
    public void setGateway(String gateway) { this.gateway = gateway; }
    public String getDnsServer() { return dnsServer; }
    public void setDnsServer(String dnsServer) { this.dnsServer = dnsServer; }
}
