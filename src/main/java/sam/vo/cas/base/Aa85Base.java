package sam.vo.cas.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa85;

/**
 * Generated persistence base for table aa85. Three places share one column order: the propriedades
 * array, the offsets read in ormQueryCreate and the indices written in ormGetValores. They must
 * change together. Custom fields always come after the 28 fixed columns, starting at index 28.
 */
public abstract class Aa85Base extends EntidadeMultitec {

	/*Lista de nomes de propriedades da classe/tabela com nome e tipo.*/
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("aa85id", java.sql.Types.BIGINT)
			,new PropriedadeVO("aa85versao", java.sql.Types.INTEGER)
			,new PropriedadeVO("aa85codigo", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85nome", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85capac", java.sql.Types.DOUBLE)
			,new PropriedadeVO("aa85motorista", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85cpf", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85placa", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85ufplaca", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85rntrc", java.sql.Types.INTEGER)
			,new PropriedadeVO("aa85renavam", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85tara", java.sql.Types.INTEGER)
			,new PropriedadeVO("aa85capkg", java.sql.Types.INTEGER)
			,new PropriedadeVO("aa85capm3", java.sql.Types.INTEGER)
			,new PropriedadeVO("aa85rodado", java.sql.Types.INTEGER)
			,new PropriedadeVO("aa85carroceria", java.sql.Types.INTEGER)
			,new PropriedadeVO("aa85uflicenc", java.sql.Types.BIGINT)
			,new PropriedadeVO("aa85terceiro", java.sql.Types.INTEGER)
			,new PropriedadeVO("aa85tercti", java.sql.Types.INTEGER)
			,new PropriedadeVO("aa85tercni", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85tercnome", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85tercie", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85tercuf", java.sql.Types.BIGINT)
			,new PropriedadeVO("aa85terctipo", java.sql.Types.INTEGER)
			,new PropriedadeVO("aa85obs", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85di", java.sql.Types.DATE)
			,new PropriedadeVO("aa85du", java.sql.Types.VARCHAR)
			,new PropriedadeVO("aa85nv", java.sql.Types.INTEGER)
			};

	/*Lista de relacionamentos*/
	private List<Relacionamento> joins;

	/*Atributos que serão mapeados numa entidade de banco de dados.*/
	protected Long aa85id;
	protected Integer aa85versao;
	protected String aa85codigo;
	protected String aa85nome;
	protected Decimal aa85capac;
	protected String aa85motorista;
	protected String aa85cpf;
	protected String aa85placa;
	protected String aa85ufplaca;
	protected Integer aa85rntrc;
	protected String aa85renavam;
	protected Integer aa85tara;
	protected Integer aa85capkg;
	protected Integer aa85capm3;
	protected Integer aa85rodado;
	protected Integer aa85carroceria;
	protected Aa60 aa60ByAa85uflicenc;
	protected Integer aa85terceiro;
	protected Integer aa85tercti;
	protected String aa85tercni;
	protected String aa85tercnome;
	protected String aa85tercie;
	protected Aa60 aa60ByAa85tercuf;
	protected Integer aa85terctipo;
	protected String aa85obs;
	protected java.util.Date aa85di;
	protected String aa85du;
	protected Integer aa85nv;

	/*Construtor*/
	public Aa85Base(Long aa85id, boolean lazy) {
		//Construir super.
		super(lazy);
		
		//Atribuir id da própria entidade.
		this.aa85id = aa85id;

		//Atribuir versão inicial como 1.
		this.aa85versao = 1;
	}

	/*Getters and Setters*/
	public Long getAa85id() {
	
		// This getter does not trigger a lazy load, so the id can be read without a database
		// access.
		return aa85id; 		
	}

	/**
	 * This setter does not load lazily or record a change. Changing the id of a lazy instance
	 * changes which record a later load fetches.
	 */
	public void setAa85id(Long aa85id) {
	
		this.aa85id = aa85id;
	}
	public Integer getAa85versao() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	// The first access on a lazy instance reads the whole record. A missing record makes
	    	// this throw MultitecRuntimeException.
	    	loadLazy();
	    }
	    	
		return aa85versao; 		
	}

	public void setAa85versao(Integer aa85versao) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85versao,aa85versao))) {
			informeAlteracao(2);
		}
	
		this.aa85versao = aa85versao;
	}
	public String getAa85codigo() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85codigo; 		
	}

	public void setAa85codigo(String aa85codigo) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85codigo,aa85codigo))) {
			informeAlteracao(3);
		}
	
		this.aa85codigo = aa85codigo;
	}
	public String getAa85nome() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85nome; 		
	}

	public void setAa85nome(String aa85nome) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85nome,aa85nome))) {
			informeAlteracao(4);
		}
	
		this.aa85nome = aa85nome;
	}
	public Decimal getAa85capac() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85capac; 		
	}

	public void setAa85capac(Decimal aa85capac) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85capac,aa85capac))) {
			informeAlteracao(5);
		}
	
		this.aa85capac = aa85capac;
	}
	public String getAa85motorista() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85motorista; 		
	}

	public void setAa85motorista(String aa85motorista) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85motorista,aa85motorista))) {
			informeAlteracao(6);
		}
	
		this.aa85motorista = aa85motorista;
	}
	public String getAa85cpf() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85cpf; 		
	}

	public void setAa85cpf(String aa85cpf) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85cpf,aa85cpf))) {
			informeAlteracao(7);
		}
	
		this.aa85cpf = aa85cpf;
	}
	public String getAa85placa() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85placa; 		
	}

	public void setAa85placa(String aa85placa) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85placa,aa85placa))) {
			informeAlteracao(8);
		}
	
		this.aa85placa = aa85placa;
	}
	public String getAa85ufplaca() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85ufplaca; 		
	}

	public void setAa85ufplaca(String aa85ufplaca) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85ufplaca,aa85ufplaca))) {
			informeAlteracao(9);
		}
	
		this.aa85ufplaca = aa85ufplaca;
	}
	public Integer getAa85rntrc() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85rntrc; 		
	}

	public void setAa85rntrc(Integer aa85rntrc) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85rntrc,aa85rntrc))) {
			informeAlteracao(10);
		}
	
		this.aa85rntrc = aa85rntrc;
	}
	public String getAa85renavam() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85renavam; 		
	}

	public void setAa85renavam(String aa85renavam) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85renavam,aa85renavam))) {
			informeAlteracao(11);
		}
	
		this.aa85renavam = aa85renavam;
	}
	public Integer getAa85tara() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85tara; 		
	}

	public void setAa85tara(Integer aa85tara) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85tara,aa85tara))) {
			informeAlteracao(12);
		}
	
		this.aa85tara = aa85tara;
	}
	public Integer getAa85capkg() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85capkg; 		
	}

	public void setAa85capkg(Integer aa85capkg) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85capkg,aa85capkg))) {
			informeAlteracao(13);
		}
	
		this.aa85capkg = aa85capkg;
	}
	public Integer getAa85capm3() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85capm3; 		
	}

	public void setAa85capm3(Integer aa85capm3) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85capm3,aa85capm3))) {
			informeAlteracao(14);
		}
	
		this.aa85capm3 = aa85capm3;
	}
	public Integer getAa85rodado() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85rodado; 		
	}

	public void setAa85rodado(Integer aa85rodado) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85rodado,aa85rodado))) {
			informeAlteracao(15);
		}
	
		this.aa85rodado = aa85rodado;
	}
	public Integer getAa85carroceria() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85carroceria; 		
	}

	public void setAa85carroceria(Integer aa85carroceria) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85carroceria,aa85carroceria))) {
			informeAlteracao(16);
		}
	
		this.aa85carroceria = aa85carroceria;
	}
	public Aa60 getAa60ByAa85uflicenc() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa60ByAa85uflicenc; 		
	}

	/**
	 * The parameter is typed Aa60Base because criaRelacionamentos looks up this setter by
	 * reflection with that type. The value is cast to Aa60, so any other Aa60Base subclass raises
	 * ClassCastException.
	 */
	public void setAa60ByAa85uflicenc(Aa60Base aa60ByAa85uflicenc) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa60ByAa85uflicenc,aa60ByAa85uflicenc))) {
			informeAlteracao(17);
		}
	
		// The stored reference is the caller's object, and ormGetValores writes only its id.
		this.aa60ByAa85uflicenc = (Aa60) aa60ByAa85uflicenc;
	}
	public Integer getAa85terceiro() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85terceiro; 		
	}

	public void setAa85terceiro(Integer aa85terceiro) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85terceiro,aa85terceiro))) {
			informeAlteracao(18);
		}
	
		this.aa85terceiro = aa85terceiro;
	}
	public Integer getAa85tercti() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85tercti; 		
	}

	public void setAa85tercti(Integer aa85tercti) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85tercti,aa85tercti))) {
			informeAlteracao(19);
		}
	
		this.aa85tercti = aa85tercti;
	}
	public String getAa85tercni() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85tercni; 		
	}

	public void setAa85tercni(String aa85tercni) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85tercni,aa85tercni))) {
			informeAlteracao(20);
		}
	
		this.aa85tercni = aa85tercni;
	}
	public String getAa85tercnome() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85tercnome; 		
	}

	public void setAa85tercnome(String aa85tercnome) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85tercnome,aa85tercnome))) {
			informeAlteracao(21);
		}
	
		this.aa85tercnome = aa85tercnome;
	}
	public String getAa85tercie() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85tercie; 		
	}

	public void setAa85tercie(String aa85tercie) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85tercie,aa85tercie))) {
			informeAlteracao(22);
		}
	
		this.aa85tercie = aa85tercie;
	}
	public Aa60 getAa60ByAa85tercuf() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa60ByAa85tercuf; 		
	}

	/**
	 * The Aa60Base parameter type must match the reflective lookup in criaRelacionamentos. The
	 * argument must be an Aa60 or the cast below fails.
	 */
	public void setAa60ByAa85tercuf(Aa60Base aa60ByAa85tercuf) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa60ByAa85tercuf,aa60ByAa85tercuf))) {
			informeAlteracao(23);
		}
	
		this.aa60ByAa85tercuf = (Aa60) aa60ByAa85tercuf;
	}
	public Integer getAa85terctipo() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85terctipo; 		
	}

	public void setAa85terctipo(Integer aa85terctipo) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85terctipo,aa85terctipo))) {
			informeAlteracao(24);
		}
	
		this.aa85terctipo = aa85terctipo;
	}
	public String getAa85obs() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85obs; 		
	}

	public void setAa85obs(String aa85obs) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85obs,aa85obs))) {
			informeAlteracao(25);
		}
	
		this.aa85obs = aa85obs;
	}
	public java.util.Date getAa85di() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85di; 		
	}

	public void setAa85di(java.util.Date aa85di) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85di,aa85di))) {
			informeAlteracao(26);
		}
	
		this.aa85di = aa85di;
	}
	public String getAa85du() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85du; 		
	}

	public void setAa85du(String aa85du) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85du,aa85du))) {
			informeAlteracao(27);
		}
	
		this.aa85du = aa85du;
	}
	public Integer getAa85nv() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		return aa85nv; 		
	}

	public void setAa85nv(Integer aa85nv) {
	
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		//Quando houve alterações após o registro ja existir no Banco de Dados, então registra essa informação.
		if (getValorId() != null && (!isEquals(this.aa85nv,aa85nv))) {
			informeAlteracao(28);
		}
	
		this.aa85nv = aa85nv;
	}



	@Override
	public void ormQueryCreate(IResultSetControl result, int posicaoInicial) throws Exception {

		/*Construir os atributos dessa entidade a partir do result set*/
		aa85id = result.getLong(0 + posicaoInicial);
		aa85versao = result.getInteger(1 + posicaoInicial);
		aa85codigo = result.getString(2 + posicaoInicial);
		aa85nome = result.getString(3 + posicaoInicial);
		aa85capac = result.getDecimal(4 + posicaoInicial);
		aa85motorista = result.getString(5 + posicaoInicial);
		aa85cpf = result.getString(6 + posicaoInicial);
		aa85placa = result.getString(7 + posicaoInicial);
		aa85ufplaca = result.getString(8 + posicaoInicial);
		aa85rntrc = result.getInteger(9 + posicaoInicial);
		aa85renavam = result.getString(10 + posicaoInicial);
		aa85tara = result.getInteger(11 + posicaoInicial);
		aa85capkg = result.getInteger(12 + posicaoInicial);
		aa85capm3 = result.getInteger(13 + posicaoInicial);
		aa85rodado = result.getInteger(14 + posicaoInicial);
		aa85carroceria = result.getInteger(15 + posicaoInicial);
		// A foreign key column is read as a Long and becomes a lazy Aa60 that holds only the id.
		// Its other data is loaded on first access. A null column gives a null reference, not an
		// empty Aa60.
		aa60ByAa85uflicenc = result.getLong(16 + posicaoInicial) == null ? null : new Aa60(result.getLong(16 + posicaoInicial), true);
		aa85terceiro = result.getInteger(17 + posicaoInicial);
		aa85tercti = result.getInteger(18 + posicaoInicial);
		aa85tercni = result.getString(19 + posicaoInicial);
		aa85tercnome = result.getString(20 + posicaoInicial);
		aa85tercie = result.getString(21 + posicaoInicial);
		// Same lazy foreign-key rule as aa85uflicenc: a null column gives null, otherwise an Aa60
		// with only its id.
		aa60ByAa85tercuf = result.getLong(22 + posicaoInicial) == null ? null : new Aa60(result.getLong(22 + posicaoInicial), true);
		aa85terctipo = result.getInteger(23 + posicaoInicial);
		aa85obs = result.getString(24 + posicaoInicial);
		aa85di = result.getDate(25 + posicaoInicial);
		aa85du = result.getString(26 + posicaoInicial);
		aa85nv = result.getInteger(27 + posicaoInicial);
		
		//Carregar campos personalizados, caso exitam.
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if (campos != null) {
			for (int i=0; i<campos.length; i++) {
				// Custom field values are read right after the fixed columns, so the first one is
				// at 28 + posicaoInicial. They follow the order returned by getCustomFields.
				setCustomFieldValue(campos[i].getNome(), result.getObject(28 + posicaoInicial + i, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}

	private void loadLazy(){
		try {
			// This reloads the whole record by its current id. If the id was never set, the lookup
			// has nothing to find.
			EntidadeMultitec loaded = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (loaded == null) {
				// This exception is thrown inside the try, so the catch below wraps it. Callers
				// see the generic message, with this one as the cause.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			ormDuplicarLazy(loaded);
			// The flag is cleared only after the copy succeeds. If loading fails, the object stays
			// lazy and the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/*Dupilcar o estado de um outro objeto para esse atual*/	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec outro) {
		
		// The cast means outro must be an Aa85; any other EntidadeMultitec raises
		// ClassCastException. Fields are copied directly rather than through setters, so no lazy
		// load or change tracking happens here.
		Aa85 o = (Aa85)outro;
		aa85id = o.aa85id;
		aa85versao = o.aa85versao;
		aa85codigo = o.aa85codigo;
		aa85nome = o.aa85nome;
		aa85capac = o.aa85capac;
		aa85motorista = o.aa85motorista;
		aa85cpf = o.aa85cpf;
		aa85placa = o.aa85placa;
		aa85ufplaca = o.aa85ufplaca;
		aa85rntrc = o.aa85rntrc;
		aa85renavam = o.aa85renavam;
		aa85tara = o.aa85tara;
		aa85capkg = o.aa85capkg;
		aa85capm3 = o.aa85capm3;
		aa85rodado = o.aa85rodado;
		aa85carroceria = o.aa85carroceria;
		aa60ByAa85uflicenc = o.aa60ByAa85uflicenc;
		aa85terceiro = o.aa85terceiro;
		aa85tercti = o.aa85tercti;
		aa85tercni = o.aa85tercni;
		aa85tercnome = o.aa85tercnome;
		aa85tercie = o.aa85tercie;
		aa60ByAa85tercuf = o.aa60ByAa85tercuf;
		aa85terctipo = o.aa85terctipo;
		aa85obs = o.aa85obs;
		aa85di = o.aa85di;
		aa85du = o.aa85du;
		aa85nv = o.aa85nv;

		//Carregar campos personalizados, caso exitam.
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if (campos != null) {
			for (int i=0; i<campos.length; i++) {
				setCustomFieldValue(campos[i].getNome(), o.getCustomFieldValue(campos[i].getNome()), false);
			}
		}
		
	}

	@Override
	public Object[] ormGetValores() {
		
		// The array is sized from ormGetPropriedades, which includes custom fields. This leaves
		// room for them after index 27.
		Object[] retorno = new Object[ormGetPropriedades().length];
		
		//Atribuir atributos e FKs de forma a manter a mesma ordem da lista de propriedades
		retorno[0] = getAa85id();
		retorno[1] = getAa85versao();
		retorno[2] = getAa85codigo();
		retorno[3] = getAa85nome();
		retorno[4] = getAa85capac();
		retorno[5] = getAa85motorista();
		retorno[6] = getAa85cpf();
		retorno[7] = getAa85placa();
		retorno[8] = getAa85ufplaca();
		retorno[9] = getAa85rntrc();
		retorno[10] = getAa85renavam();
		retorno[11] = getAa85tara();
		retorno[12] = getAa85capkg();
		retorno[13] = getAa85capm3();
		retorno[14] = getAa85rodado();
		retorno[15] = getAa85carroceria();
		// Foreign keys are stored as the referenced id, or null when no Aa60 is set. Calling
		// getValorId does not load the referenced record.
		retorno[16] = getAa60ByAa85uflicenc() == null ? null : getAa60ByAa85uflicenc().getValorId();
		retorno[17] = getAa85terceiro();
		retorno[18] = getAa85tercti();
		retorno[19] = getAa85tercni();
		retorno[20] = getAa85tercnome();
		retorno[21] = getAa85tercie();
		retorno[22] = getAa60ByAa85tercuf() == null ? null : getAa60ByAa85tercuf().getValorId();
		retorno[23] = getAa85terctipo();
		retorno[24] = getAa85obs();
		// The column is typed DATE, so the value is rewrapped as java.sql.Date from the same
		// millisecond value.
		retorno[25] = getAa85di() == null ? null : new java.sql.Date(getAa85di().getTime());
		retorno[26] = getAa85du();
		retorno[27] = getAa85nv();
		
		//Carregar campos personalizados, caso exitam.
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if (campos != null) {
			for (int i=0; i<campos.length; i++) {
				// Custom values go at 28 + i, matching the read offset in ormQueryCreate.
				retorno[28 + i] = getCustomFieldValue(campos[i].getNome());
			}
		}
		
		return retorno;
	}


	@Override
	public String getCampoId() {
	
		return "aa85id";
	}

	@Override
	public Long getValorId() {
	
		return aa85id;
	}

	@Override
	public void ormSetValorId(Long valor) {
	
		this.aa85id = valor;		
	}

	@Override
	public String ormGetCampoVersao() {
		
		return "aa85versao";
		
	}

	@Override
	public void ormSetValorVersao(int novaVersao) {
		
		// The version goes through the setter, so it may trigger a lazy load, and on saved records
		// it records change 2.
		this.setAa85versao(novaVersao);
		
	}

	@Override
	public int ormGetValorVersao() {

		// This returns the field directly without a lazy load.
		return aa85versao;
	}


	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		
		/*Verificar se existe campos personalizados.*/
		PropriedadeCustom[] props = super.getCustomFields(getClass());
		
		// With custom fields present, a combined array is returned. Without them, the shared fixed
		// array is returned as is.
		if (props != null) {
			/*Agrupar lista de campos padrões com campos personalizados*/
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {

		// New ids come from this sequence name.
		return "aa_sequence";
	}



	@Override
	public int ormGetIndexId(int posicaoInicial) {

		// The id is always the first column of this entity's block in a result set.
		return 0 + posicaoInicial;
	}


	private List<Relacionamento> criaRelacionamentos() {

		/*List<Relacionamento> contendo todos os relacionamentos da entidade.*/
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		
		// The first Relacionamento created here is replaced before use.
		try {
			Relacionamento relacionamento = new Relacionamento();

			/*Criar um relacionamento e alimentar com os dados do relacionamento.*/
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa60ByAa85uflicenc");
			relacionamento.setEntidadeDoParametro(new Aa60());
			relacionamento.setColunaObjeto("aa85uflicenc");
			relacionamento.setColunaParametro("aa60id");
			// The setter is found by name and parameter type. Renaming it or changing its
			// parameter makes this fail, and the failure surfaces as the RuntimeException below.
			relacionamento.setMetodo(getClass().getMethod("setAa60ByAa85uflicenc", Aa60Base.class));
			joins.add(relacionamento);

			/*Criar um relacionamento e alimentar com os dados do relacionamento.*/
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa60ByAa85tercuf");
			relacionamento.setEntidadeDoParametro(new Aa60());
			relacionamento.setColunaObjeto("aa85tercuf");
			relacionamento.setColunaParametro("aa60id");
			relacionamento.setMetodo(getClass().getMethod("setAa60ByAa85tercuf", Aa60Base.class));
			joins.add(relacionamento);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		
		/*Retornar lista de relacionamentos inalterável*/
		return Collections.unmodifiableList(joins);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The relationship list is built once per instance and cached. It cannot be modified.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Não existem relacionamentos do tipo Cascade nessa entidade.		
		return null;
	}	

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
		
		/*Verificar se a lista de relacionamentos nunca foi criada e criar relacionamentos desse objeto.*/
		if (joins == null) {
			joins = criaRelacionamentos();
		}
			
		/*Percorrer todos os relacionamentos tentando encontrar o relacionamento com o joinName informado.*/
		for (Relacionamento r : joins) {
			// The join name is matched ignoring case. An unknown name returns null instead of
			// throwing.
			if (r.getJoinName().equalsIgnoreCase(joinName)) {
				return r;
			}
		}
		
		/*Não encontrou encontrado, então retornar null*/
		return null;		
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		/*Verificar se a lista de relacionamentos nunca foi criada e criar relacionamentos desse objeto.*/
		if (joins == null) {
			// The relationship list is built on demand here as well, so every entry point sees the
			// same cached list.
			joins = criaRelacionamentos();
		}
			
		/*List<Relacionamento> contendo todos os relacionamentos da entidade.*/
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();

		/*Percorrer todos os relacionamentos marcados como cascade e adicionar esse relacionamento.*/
		for (Relacionamento r : joins) {
			// This returns a new modifiable list each call. It is empty when no relationship is
			// flagged as cascade.
			if (r.isCascadeJoin()) {
				cascades.add(r);				
			}
		}

		// Callers may modify the returned list without affecting the cached joins.
		return cascades;
	}


	@Override
	public void validar() throws ValidacaoCadastroException {
		//Colocar nessa lista as novas validações da entidade.
	}


	/**
	 * Equality depends only on aa85codigo; id and version are ignored. Two unsaved records with
	 * the same code are equal, and two with null codes are equal too. A lazy instance is loaded
	 * first, so this may access the database.
	 */
	@Override
	public boolean equals(Object obj) {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }

		if (this == obj) {
			return true;
		}
		
		if (null == obj) {
			return false;
		}
		
		if (getClass() != obj.getClass())
		{
			return false;
		}

		// The getClass check above guarantees obj is the same concrete class, so this cast
		// succeeds. Reading the other record's code through its getter loads it if it is lazy.
		Aa85 other = (Aa85)obj;
		
		if (aa85codigo == null) {
			if (other.getAa85codigo() != null) {
				return false;
			}
		} else if (!aa85codigo.equals(other.getAa85codigo())) {
			return false;
		}
	    
		return true;
	}


	/**
	 * The hash uses only aa85codigo, to stay consistent with equals. A null code hashes like an
	 * empty string, which gives 0.
	 */
	@Override
	public int hashCode() {

		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		// Any change to aa85codigo changes the hash. An instance stored in a hash-based collection
		// should not have its code changed while there.
		StringBuffer acumulador = new StringBuffer("");
		
		acumulador.append(aa85codigo == null ? "" : aa85codigo);
		
		return acumulador.toString().hashCode();
	}
	

	/**
	 * Produces name=value pairs separated by ";", for example aa85id=5;aa85versao=1;... A lazy
	 * instance is loaded first.
	 */
	@Override
	public String toString() {
		
		/*Ler dados do Banco de Dados de forma tardia, apenas quando encessário.*/
		if (isLazy()) {
	    	loadLazy();
	    }
	    	
		int i = 0;
		StringBuilder saida = new StringBuilder();
		
		//Obter os valores para montar uma lista idetificando esses valores.
		Object[] valores = ormGetValores();

		// Only the fixed properties are listed. Custom fields present in valores from index 28 on
		// are left out.
		for (PropriedadeVO propriedade : propriedades) {
			if (i != 0) {
				saida.append(";");
			}
			saida.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}

		return saida.toString();
	}


}
