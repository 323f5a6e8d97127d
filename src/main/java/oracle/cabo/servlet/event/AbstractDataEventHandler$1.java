package oracle.cabo.servlet.event;
