package oracle.cabo.data.jbo.servlet.event;
