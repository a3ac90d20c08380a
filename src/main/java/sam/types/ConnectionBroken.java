/*
 * Holds the settings needed to reach a database: vendor, database name, server, user, password,
 * schema and pool options. getJdbc and getDriver turn the vendor into a URL and a driver class.
 * They compare the vendor case-insensitively against Postgre, Oracle and SQLServer and throw
 * MultiOrmException for any other value. A null vendor makes both throw NullPointerException. The
 * SQL Server dialect reads the schema and the database name from this object.
 */
package sam.types;

import sam.types.exception.MultiOrmException;

/**
 * Classe que armazena os parametros necessários para que o engine se conecte a 
 * uma base de dados
 */
public class ConnectionBroken
{
	/**
	 * Intended values for tipoConexao; a new instance starts at 0, CONEXAO_LOCAL.
	 */
	public static final int CONEXAO_LOCAL = 0;
	public static final int CONEXAO_STATIC_POOL = 1;
	public static final int CONEXAO_DYNAMIC_POOL = 2;

	private String vendor;
	private String nome;
	private String servidor;
	private String usuario;
	private String senha;
	private String schema;
	private boolean useDefault;
	private int tipoConexao;
	private int poolSize;

	public ConnectionBroken()
	{
	}

	/**
	 * Leaves schema null, useDefault false, tipoConexao 0 and poolSize 0.
	 */
	public ConnectionBroken(String vendor, String bd, String servidor, String user, String senha)
	{
		this.vendor = vendor;
		this.nome = bd;
		this.servidor = servidor;
		this.usuario = user;
		this.senha = senha;
	}

	public String getVendor()
	{
		return vendor;
	}

	public void setVendor(String vendor)
	{
		this.vendor = vendor;
	}

	public String getNome()
	{
		return nome;
	}

	public void setNome(String nome)
	{
		this.nome = nome;
	}

	public String getServidor()
	{
		return servidor;
	}

	public void setServidor(String servidor)
	{
		this.servidor = servidor;
	}

	public String getSenha()
	{
		return senha;
	}

	public void setSenha(String senha)
	{
		this.senha = senha;
	}

	public String getUsuario()
	{
		return usuario;
	}

	public void setUsuario(String usuario)
	{
		this.usuario = usuario;
	}

	public boolean isUseDefault()
	{
		return useDefault;
	}

	public void setUseDefault(boolean useDefault)
	{
		this.useDefault = useDefault;
	}

	public int getTipoConexao()
	{
		return tipoConexao;
	}

	public void setTipoConexao(int tipoConexao)
	{
		this.tipoConexao = tipoConexao;
	}

	public int getPoolSize()
	{
		return poolSize;
	}

	public void setPoolSize(int poolSize)
	{
		this.poolSize = poolSize;
	}

	public String getSchema()
	{
		return schema;
	}

	public void setSchema(String schema)
	{
		this.schema = schema;
	}
	
	public String getJdbc()
	{
		if(vendor.equalsIgnoreCase("Postgre"))
			return "jdbc:postgresql://" + servidor + "/" + nome;
		else if(vendor.equalsIgnoreCase("Oracle"))
			return "jdbc:oracle:thin:@//" + servidor + "/" + nome;
		else if(vendor.equalsIgnoreCase("SQLServer"))
			return "jdbc:sqlserver://" + servidor + ";database=" + nome;
		else
			throw new MultiOrmException("Fornecedor de banco de dados " + vendor + " desconhecido pelo sistema");
	}
	
	public String getDriver()
	{
		if(vendor.equalsIgnoreCase("Postgre"))
			return "org.postgresql.Driver";
		else if(vendor.equalsIgnoreCase("Oracle"))
			return "oracle.jdbc.driver.OracleDriver";
		else if(vendor.equalsIgnoreCase("SQLServer"))
			return "com.microsoft.sqlserver.jdbc.SQLServerDriver";
		else
			throw new MultiOrmException("Fornecedor de banco de dados " + vendor + " desconhecido pelo sistema");
	}
}
