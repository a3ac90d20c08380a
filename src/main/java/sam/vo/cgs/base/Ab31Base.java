/*
 * Maps one row of the ab31 table to a Java object and back, with 42 base columns plus any custom
 * fields. Rows come in through ormQueryCreate, which fills the fields by column offset. They go
 * out through ormGetValores, which flattens them in the same order; both follow propriedades. An
 * instance may start lazy, holding only its id: every getter except getAb31id, and most setters,
 * first call loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in
 * with ormDuplicarLazy. Four child sets start as EmptySet placeholders and are fetched on first
 * use, and a cached list of Relacionamento entries describes three reference joins and four
 * cascading child joins.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab31;
import cadastro.Ab311;
import cadastro.Ab312;
import cadastro.Ab313;
import cadastro.Ab314;
import cadastro.Ab80;

/**
 * Extende diretamente da classe EntidadeMultitec
 */
public abstract class Ab31Base extends EntidadeMultitec {

	/**
	 * Column name and SQL type of each base column. An entry's position in this array is its
	 * column offset in ormQueryCreate, ormGetValores and toString, and is one less than the number
	 * its setter passes to informeAlteracao. Three columns hold references: ab31empresa maps to
	 * aa65, ab31ent to ab80 and ab31condsec to ab31. Inserting or reordering an entry shifts all
	 * of those offsets together, so every method listed must change with it.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ab31id", java.sql.Types.BIGINT),
			new PropriedadeVO("ab31versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31empresa", java.sql.Types.BIGINT),
			new PropriedadeVO("ab31codigo", java.sql.Types.VARCHAR),
			new PropriedadeVO("ab31nome", java.sql.Types.VARCHAR),
			new PropriedadeVO("ab31txmulta", java.sql.Types.DOUBLE),
			new PropriedadeVO("ab31txjuros", java.sql.Types.DOUBLE),
			new PropriedadeVO("ab31txencfin", java.sql.Types.DOUBLE),
			new PropriedadeVO("ab31calcencfin", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31desctxcond", java.sql.Types.DOUBLE),
			new PropriedadeVO("ab31descdias", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31descdtbase", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31ent", java.sql.Types.BIGINT),
			new PropriedadeVO("ab31database", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31databaseprev", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31parcmin", java.sql.Types.DOUBLE),
			new PropriedadeVO("ab31parcminopcao", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31condsec", java.sql.Types.BIGINT),
			new PropriedadeVO("ab31diasdatabase1", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasdatabase2", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasdatabase3", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasdatabase4", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasdatabase5", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasdatabase6", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasdatabase7", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctonom1", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctonom2", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctonom3", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctonom4", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctonom5", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctonom6", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctonom7", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctoreal1", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctoreal2", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctoreal3", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctoreal4", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctoreal5", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctoreal6", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31diasvctoreal7", java.sql.Types.INTEGER),
			new PropriedadeVO("ab31di", java.sql.Types.DATE),
			new PropriedadeVO("ab31du", java.sql.Types.VARCHAR),
			new PropriedadeVO("ab31nv", java.sql.Types.INTEGER)			
	};

	/**
	 * Relationship descriptors built by criaRelacionamentos on first use and shared by
	 * ormGetAllRelacionamentos, ormGetRelacionamentoByName and ormGetRelacionamentosCascade; null
	 * until one of them runs.
	 */
	private List<Relacionamento> joins;

	/**
	 * Atributos Classe Base
	 */

	protected Long ab31id;

	/**
	 * Version value exposed to the framework through ormGetCampoVersao, ormGetValorVersao and
	 * ormSetValorVersao; the constructor sets it to 1.
	 */
	protected Integer ab31versao;

	/**
	 * Reference held in column ab31empresa. ormGetValores writes only its id, and equals and
	 * hashCode use that id together with ab31codigo.
	 */
	protected Aa65 aa65;

	protected String ab31codigo;

	protected String ab31nome;

	protected Decimal ab31txmulta;

	protected Decimal ab31txjuros;

	protected Decimal ab31txencfin;

	protected Integer ab31calcencfin;

	protected Decimal ab31desctxcond;

	protected Integer ab31descdias;

	protected Integer ab31descdtbase;

	/**
	 * Reference held in column ab31ent; ormQueryCreate leaves it null when that column is null.
	 */
	protected Ab80 ab80;

	protected Integer ab31database;

	protected Integer ab31databaseprev;

	protected Decimal ab31parcmin;

	protected Integer ab31parcminopcao;

	/**
	 * Reference to another Ab31 record through column ab31condsec; null when that column is null.
	 */
	protected Ab31 ab31;

	protected Integer ab31diasdatabase1;

	protected Integer ab31diasdatabase2;

	protected Integer ab31diasdatabase3;

	protected Integer ab31diasdatabase4;

	protected Integer ab31diasdatabase5;

	protected Integer ab31diasdatabase6;

	protected Integer ab31diasdatabase7;

	protected Integer ab31diasvctonom1;

	protected Integer ab31diasvctonom2;

	protected Integer ab31diasvctonom3;

	protected Integer ab31diasvctonom4;

	protected Integer ab31diasvctonom5;

	protected Integer ab31diasvctonom6;

	protected Integer ab31diasvctonom7;

	protected Integer ab31diasvctoreal1;

	protected Integer ab31diasvctoreal2;

	protected Integer ab31diasvctoreal3;

	protected Integer ab31diasvctoreal4;

	protected Integer ab31diasvctoreal5;

	protected Integer ab31diasvctoreal6;

	protected Integer ab31diasvctoreal7;

	protected Date ab31di;

	protected String ab31du;

	protected Integer ab31nv;

	/**
	 * Atributos Classes Dependentes
	 */

	protected Set<Ab311> ab311s;

	protected Set<Ab312> ab312s;

	protected Set<Ab313> ab313s;

	protected Set<Ab314> ab314s;

	/**
	 * Construtor com id e indicador de carga lazy.
	 */
	public Ab31Base(Long id, boolean lazy) {
		// Passes the lazy flag up; a lazy instance holds only its id until a getter or setter
		// triggers loadLazy.
		super(lazy);
		this.ab31id = id;
		// New instances start at version 1.
		this.ab31versao = 1;
		// An EmptySet marks a child collection that has not been fetched. The getters and addTo
		// methods replace it on first use, and ormGetRegistrosCascade skips any set that still
		// holds it.
		this.ab311s = new EmptySet<Ab311>();
		this.ab312s = new EmptySet<Ab312>();
		this.ab313s = new EmptySet<Ab313>();
		this.ab314s = new EmptySet<Ab314>();
	}



	/**
	 * Retorna propriedade
	 */
	public Long getAb31id() {
		return ab31id;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31id(Long ab31id) {
		// Writes the id directly, with no lazy load and no change report, unlike the column
		// setters below.
		this.ab31id = ab31id;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31versao() {
		// Loads the full row first when the instance is lazy, so the value returned is the stored
		// one rather than the unset field.
		if(isLazy()) loadLazy();
		return ab31versao;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31versao(Integer ab31versao) {
		// Loading first matters: otherwise a later loadLazy would copy the stored row over the
		// value written here, and the comparison below would see the unloaded field.
		if(isLazy()) loadLazy();
		// A change is reported only for a record that already has an id, and only when isEquals
		// finds the values different. The number is the property's position in propriedades plus
		// one, so ab31versao at position 1 reports 2.
		if(getValorId() != null && !isEquals(this.ab31versao, ab31versao))
			informeAlteracao(2);
		
		this.ab31versao = ab31versao;
	}
	/**
	 * Retorna propriedade
	 */
	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return aa65;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAa65(Aa65Base aa65) {
		// Accepts any Aa65Base but stores it cast to Aa65, so an instance of another Aa65Base
		// subclass fails with ClassCastException. The change is reported as 3 because ab31empresa
		// sits at position 2.
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		
		this.aa65 = (Aa65)aa65;
	}
	/**
	 * Retorna propriedade
	 */
	public String getAb31codigo() {
		if(isLazy()) loadLazy();
		return ab31codigo;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31codigo(String ab31codigo) {
		if(isLazy()) loadLazy();
		// ab31codigo sits at position 3, hence 4. It is also one of the two values equals and
		// hashCode use, so changing it changes the entity's hash while it sits in a hash-based
		// collection.
		if(getValorId() != null && !isEquals(this.ab31codigo, ab31codigo))
			informeAlteracao(4);
		
		this.ab31codigo = ab31codigo;
	}
	/**
	 * Retorna propriedade
	 */
	public String getAb31nome() {
		if(isLazy()) loadLazy();
		return ab31nome;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31nome(String ab31nome) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31nome, ab31nome))
			informeAlteracao(5);
		
		this.ab31nome = ab31nome;
	}
	/**
	 * Retorna propriedade
	 */
	public Decimal getAb31txmulta() {
		if(isLazy()) loadLazy();
		return ab31txmulta;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31txmulta(Decimal ab31txmulta) {
		if(isLazy()) loadLazy();
		// ab31txmulta sits at position 5 and reports 6. The same position-plus-one numbering holds
		// for every column setter down to ab31nv, which reports 42.
		if(getValorId() != null && !isEquals(this.ab31txmulta, ab31txmulta))
			informeAlteracao(6);
		
		this.ab31txmulta = ab31txmulta;
	}
	/**
	 * Retorna propriedade
	 */
	public Decimal getAb31txjuros() {
		if(isLazy()) loadLazy();
		return ab31txjuros;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31txjuros(Decimal ab31txjuros) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31txjuros, ab31txjuros))
			informeAlteracao(7);
		
		this.ab31txjuros = ab31txjuros;
	}
	/**
	 * Retorna propriedade
	 */
	public Decimal getAb31txencfin() {
		if(isLazy()) loadLazy();
		return ab31txencfin;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31txencfin(Decimal ab31txencfin) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31txencfin, ab31txencfin))
			informeAlteracao(8);
		
		this.ab31txencfin = ab31txencfin;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31calcencfin() {
		if(isLazy()) loadLazy();
		return ab31calcencfin;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31calcencfin(Integer ab31calcencfin) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31calcencfin, ab31calcencfin))
			informeAlteracao(9);
		
		this.ab31calcencfin = ab31calcencfin;
	}
	/**
	 * Retorna propriedade
	 */
	public Decimal getAb31desctxcond() {
		if(isLazy()) loadLazy();
		return ab31desctxcond;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31desctxcond(Decimal ab31desctxcond) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31desctxcond, ab31desctxcond))
			informeAlteracao(10);
		
		this.ab31desctxcond = ab31desctxcond;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31descdias() {
		if(isLazy()) loadLazy();
		return ab31descdias;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31descdias(Integer ab31descdias) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31descdias, ab31descdias))
			informeAlteracao(11);
		
		this.ab31descdias = ab31descdias;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31descdtbase() {
		if(isLazy()) loadLazy();
		return ab31descdtbase;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31descdtbase(Integer ab31descdtbase) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31descdtbase, ab31descdtbase))
			informeAlteracao(12);
		
		this.ab31descdtbase = ab31descdtbase;
	}
	/**
	 * Retorna propriedade
	 */
	public Ab80 getAb80() {
		if(isLazy()) loadLazy();
		return ab80;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb80(Ab80Base ab80) {
		// Same reference pattern as setAa65: the Ab80Base argument is cast to Ab80, and a change
		// is reported as 13 for ab31ent at position 12.
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab80, ab80))
			informeAlteracao(13);
		
		this.ab80 = (Ab80)ab80;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31database() {
		if(isLazy()) loadLazy();
		return ab31database;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31database(Integer ab31database) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31database, ab31database))
			informeAlteracao(14);
		
		this.ab31database = ab31database;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31databaseprev() {
		if(isLazy()) loadLazy();
		return ab31databaseprev;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31databaseprev(Integer ab31databaseprev) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31databaseprev, ab31databaseprev))
			informeAlteracao(15);
		
		this.ab31databaseprev = ab31databaseprev;
	}
	/**
	 * Retorna propriedade
	 */
	public Decimal getAb31parcmin() {
		if(isLazy()) loadLazy();
		return ab31parcmin;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31parcmin(Decimal ab31parcmin) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31parcmin, ab31parcmin))
			informeAlteracao(16);
		
		this.ab31parcmin = ab31parcmin;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31parcminopcao() {
		if(isLazy()) loadLazy();
		return ab31parcminopcao;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31parcminopcao(Integer ab31parcminopcao) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31parcminopcao, ab31parcminopcao))
			informeAlteracao(17);
		
		this.ab31parcminopcao = ab31parcminopcao;
	}
	/**
	 * Retorna propriedade
	 */
	public Ab31 getAb31() {
		if(isLazy()) loadLazy();
		return ab31;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31(Ab31Base ab31) {
		// The argument is cast to Ab31, and a change is reported as 18 for ab31condsec at position
		// 17.
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31, ab31))
			informeAlteracao(18);
		
		this.ab31 = (Ab31)ab31;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasdatabase1() {
		if(isLazy()) loadLazy();
		return ab31diasdatabase1;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasdatabase1(Integer ab31diasdatabase1) {
		if(isLazy()) loadLazy();
		// The seven diasdatabase setters report 19 through 25 in order, matching positions 18
		// through 24.
		if(getValorId() != null && !isEquals(this.ab31diasdatabase1, ab31diasdatabase1))
			informeAlteracao(19);
		
		this.ab31diasdatabase1 = ab31diasdatabase1;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasdatabase2() {
		if(isLazy()) loadLazy();
		return ab31diasdatabase2;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasdatabase2(Integer ab31diasdatabase2) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasdatabase2, ab31diasdatabase2))
			informeAlteracao(20);
		
		this.ab31diasdatabase2 = ab31diasdatabase2;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasdatabase3() {
		if(isLazy()) loadLazy();
		return ab31diasdatabase3;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasdatabase3(Integer ab31diasdatabase3) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasdatabase3, ab31diasdatabase3))
			informeAlteracao(21);
		
		this.ab31diasdatabase3 = ab31diasdatabase3;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasdatabase4() {
		if(isLazy()) loadLazy();
		return ab31diasdatabase4;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasdatabase4(Integer ab31diasdatabase4) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasdatabase4, ab31diasdatabase4))
			informeAlteracao(22);
		
		this.ab31diasdatabase4 = ab31diasdatabase4;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasdatabase5() {
		if(isLazy()) loadLazy();
		return ab31diasdatabase5;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasdatabase5(Integer ab31diasdatabase5) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasdatabase5, ab31diasdatabase5))
			informeAlteracao(23);
		
		this.ab31diasdatabase5 = ab31diasdatabase5;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasdatabase6() {
		if(isLazy()) loadLazy();
		return ab31diasdatabase6;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasdatabase6(Integer ab31diasdatabase6) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasdatabase6, ab31diasdatabase6))
			informeAlteracao(24);
		
		this.ab31diasdatabase6 = ab31diasdatabase6;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasdatabase7() {
		if(isLazy()) loadLazy();
		return ab31diasdatabase7;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasdatabase7(Integer ab31diasdatabase7) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasdatabase7, ab31diasdatabase7))
			informeAlteracao(25);
		
		this.ab31diasdatabase7 = ab31diasdatabase7;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctonom1() {
		if(isLazy()) loadLazy();
		return ab31diasvctonom1;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctonom1(Integer ab31diasvctonom1) {
		if(isLazy()) loadLazy();
		// The seven diasvctonom setters report 26 through 32, matching positions 25 through 31.
		if(getValorId() != null && !isEquals(this.ab31diasvctonom1, ab31diasvctonom1))
			informeAlteracao(26);
		
		this.ab31diasvctonom1 = ab31diasvctonom1;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctonom2() {
		if(isLazy()) loadLazy();
		return ab31diasvctonom2;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctonom2(Integer ab31diasvctonom2) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctonom2, ab31diasvctonom2))
			informeAlteracao(27);
		
		this.ab31diasvctonom2 = ab31diasvctonom2;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctonom3() {
		if(isLazy()) loadLazy();
		return ab31diasvctonom3;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctonom3(Integer ab31diasvctonom3) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctonom3, ab31diasvctonom3))
			informeAlteracao(28);
		
		this.ab31diasvctonom3 = ab31diasvctonom3;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctonom4() {
		if(isLazy()) loadLazy();
		return ab31diasvctonom4;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctonom4(Integer ab31diasvctonom4) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctonom4, ab31diasvctonom4))
			informeAlteracao(29);
		
		this.ab31diasvctonom4 = ab31diasvctonom4;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctonom5() {
		if(isLazy()) loadLazy();
		return ab31diasvctonom5;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctonom5(Integer ab31diasvctonom5) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctonom5, ab31diasvctonom5))
			informeAlteracao(30);
		
		this.ab31diasvctonom5 = ab31diasvctonom5;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctonom6() {
		if(isLazy()) loadLazy();
		return ab31diasvctonom6;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctonom6(Integer ab31diasvctonom6) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctonom6, ab31diasvctonom6))
			informeAlteracao(31);
		
		this.ab31diasvctonom6 = ab31diasvctonom6;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctonom7() {
		if(isLazy()) loadLazy();
		return ab31diasvctonom7;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctonom7(Integer ab31diasvctonom7) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctonom7, ab31diasvctonom7))
			informeAlteracao(32);
		
		this.ab31diasvctonom7 = ab31diasvctonom7;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctoreal1() {
		if(isLazy()) loadLazy();
		return ab31diasvctoreal1;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctoreal1(Integer ab31diasvctoreal1) {
		if(isLazy()) loadLazy();
		// The seven diasvctoreal setters report 33 through 39, matching positions 32 through 38.
		if(getValorId() != null && !isEquals(this.ab31diasvctoreal1, ab31diasvctoreal1))
			informeAlteracao(33);
		
		this.ab31diasvctoreal1 = ab31diasvctoreal1;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctoreal2() {
		if(isLazy()) loadLazy();
		return ab31diasvctoreal2;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctoreal2(Integer ab31diasvctoreal2) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctoreal2, ab31diasvctoreal2))
			informeAlteracao(34);
		
		this.ab31diasvctoreal2 = ab31diasvctoreal2;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctoreal3() {
		if(isLazy()) loadLazy();
		return ab31diasvctoreal3;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctoreal3(Integer ab31diasvctoreal3) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctoreal3, ab31diasvctoreal3))
			informeAlteracao(35);
		
		this.ab31diasvctoreal3 = ab31diasvctoreal3;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctoreal4() {
		if(isLazy()) loadLazy();
		return ab31diasvctoreal4;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctoreal4(Integer ab31diasvctoreal4) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctoreal4, ab31diasvctoreal4))
			informeAlteracao(36);
		
		this.ab31diasvctoreal4 = ab31diasvctoreal4;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctoreal5() {
		if(isLazy()) loadLazy();
		return ab31diasvctoreal5;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctoreal5(Integer ab31diasvctoreal5) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctoreal5, ab31diasvctoreal5))
			informeAlteracao(37);
		
		this.ab31diasvctoreal5 = ab31diasvctoreal5;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctoreal6() {
		if(isLazy()) loadLazy();
		return ab31diasvctoreal6;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctoreal6(Integer ab31diasvctoreal6) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctoreal6, ab31diasvctoreal6))
			informeAlteracao(38);
		
		this.ab31diasvctoreal6 = ab31diasvctoreal6;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31diasvctoreal7() {
		if(isLazy()) loadLazy();
		return ab31diasvctoreal7;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31diasvctoreal7(Integer ab31diasvctoreal7) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31diasvctoreal7, ab31diasvctoreal7))
			informeAlteracao(39);
		
		this.ab31diasvctoreal7 = ab31diasvctoreal7;
	}
	/**
	 * Retorna propriedade
	 */
	public Date getAb31di() {
		if(isLazy()) loadLazy();
		return ab31di;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31di(Date ab31di) {
		if(isLazy()) loadLazy();
		// Held as a java.util.Date here; ormGetValores turns it into a java.sql.Date for the DATE
		// column.
		if(getValorId() != null && !isEquals(this.ab31di, ab31di))
			informeAlteracao(40);
		
		this.ab31di = ab31di;
	}
	/**
	 * Retorna propriedade
	 */
	public String getAb31du() {
		if(isLazy()) loadLazy();
		return ab31du;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31du(String ab31du) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab31du, ab31du))
			informeAlteracao(41);
		
		this.ab31du = ab31du;
	}
	/**
	 * Retorna propriedade
	 */
	public Integer getAb31nv() {
		if(isLazy()) loadLazy();
		return ab31nv;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb31nv(Integer ab31nv) {
		if(isLazy()) loadLazy();
		// ab31nv is the last base column, at position 41, so it reports 42. Custom fields begin
		// right after it, at offset 42, in ormQueryCreate and ormGetValores.
		if(getValorId() != null && !isEquals(this.ab31nv, ab31nv))
			informeAlteracao(42);
		
		this.ab31nv = ab31nv;
	}
	/**
	 * Retorna propriedade
	 */
	public Set<Ab311> getAb311s() {
		if(isLazy()) loadLazy();
		// An EmptySet means the children were never fetched, so the DAO receives this entity, the
		// link column ab311cond and the child class, and its result replaces the placeholder. Once
		// the field holds something other than an EmptySet, later calls return it without another
		// query.
		if(this.ab311s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.ab311s = dao.getSetLazy(this, "ab311cond", Ab311.class);
		}
		return ab311s;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb311s(Set<Ab311> ab311s) {
		// Replaces the set as given, with no lazy load and no change report. Passing an EmptySet
		// makes the next getter fetch again and keeps the set out of ormGetRegistrosCascade.
		this.ab311s = ab311s;
	}
	
	/**
	 * Adiciona item a propriedade
	 */
	public void addToAb311s(Ab311 item) {
		// A null item is ignored and nothing changes.
		if(item == null) return;
		if(isLazy()) loadLazy();
		
		// A null set, for example after setAb311s(null), is replaced with an empty PersistSet
		// typed for Ab311.
		if(this.ab311s == null) this.ab311s = new PersistSet<Ab311>(Ab311.class);
		// While the inherited inLoadLazy flag is set, a fresh PersistSet is used instead of a
		// query. Otherwise the stored children are fetched first, so the new item joins them
		// rather than starting a set that lacks them.
		if(this.ab311s instanceof EmptySet) {
			//Durante o LoadLazy instancia um novo set vazio
			if(inLoadLazy) this.ab311s = new PersistSet<Ab311>(Ab311.class);
			else {//Caso contrário busca o Set do DAO
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.ab311s = dao.getSetLazy(this, "ab311cond", Ab311.class);
			}
		}
		// The child gets its back reference to this entity before it is added to the set.
		item.setAb31(this);
		this.ab311s.add(item);
	}

	/**
	 * Retorna propriedade
	 */
	public Set<Ab312> getAb312s() {
		if(isLazy()) loadLazy();
		// Same fetch-on-first-use rule as getAb311s, keyed by the ab312cond column.
		if(this.ab312s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.ab312s = dao.getSetLazy(this, "ab312cond", Ab312.class);
		}
		return ab312s;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb312s(Set<Ab312> ab312s) {
		this.ab312s = ab312s;
	}
	
	/**
	 * Adiciona item a propriedade
	 */
	public void addToAb312s(Ab312 item) {
		if(item == null) return;
		if(isLazy()) loadLazy();
		
		// Same null and EmptySet handling as addToAb311s, for Ab312 children.
		if(this.ab312s == null) this.ab312s = new PersistSet<Ab312>(Ab312.class);
		if(this.ab312s instanceof EmptySet) {
			//Durante o LoadLazy instancia um novo set vazio
			if(inLoadLazy) this.ab312s = new PersistSet<Ab312>(Ab312.class);
			else {//Caso contrário busca o Set do DAO
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.ab312s = dao.getSetLazy(this, "ab312cond", Ab312.class);
			}
		}
		// The back reference is set through the child's setAb31 before the add, as for the other
		// child types.
		item.setAb31(this);
		this.ab312s.add(item);
	}

	/**
	 * Retorna propriedade
	 */
	public Set<Ab313> getAb313s() {
		if(isLazy()) loadLazy();
		// Fetches the Ab313 children through ab313cond when the placeholder is still in place.
		if(this.ab313s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.ab313s = dao.getSetLazy(this, "ab313cond", Ab313.class);
		}
		return ab313s;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb313s(Set<Ab313> ab313s) {
		this.ab313s = ab313s;
	}
	
	/**
	 * Adiciona item a propriedade
	 */
	public void addToAb313s(Ab313 item) {
		if(item == null) return;
		if(isLazy()) loadLazy();
		
		// Same rules as the other addTo methods: null becomes an empty PersistSet, and an EmptySet
		// is replaced either by a new set during a load or by the fetched set.
		if(this.ab313s == null) this.ab313s = new PersistSet<Ab313>(Ab313.class);
		if(this.ab313s instanceof EmptySet) {
			//Durante o LoadLazy instancia um novo set vazio
			if(inLoadLazy) this.ab313s = new PersistSet<Ab313>(Ab313.class);
			else {//Caso contrário busca o Set do DAO
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.ab313s = dao.getSetLazy(this, "ab313cond", Ab313.class);
			}
		}
		item.setAb31(this);
		this.ab313s.add(item);
	}

	/**
	 * Retorna propriedade
	 */
	public Set<Ab314> getAb314s() {
		if(isLazy()) loadLazy();
		// Fetches the Ab314 children through ab314cond on first access.
		if(this.ab314s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.ab314s = dao.getSetLazy(this, "ab314cond", Ab314.class);
		}
		return ab314s;
	}

	/**
	 * Seta propriedade Verificar compatibilidade de tipo.
	 */
	public void setAb314s(Set<Ab314> ab314s) {
		this.ab314s = ab314s;
	}
	
	/**
	 * Adiciona item a propriedade
	 */
	public void addToAb314s(Ab314 item) {
		if(item == null) return;
		if(isLazy()) loadLazy();
		
		// Null and placeholder handling identical to addToAb311s.
		if(this.ab314s == null) this.ab314s = new PersistSet<Ab314>(Ab314.class);
		if(this.ab314s instanceof EmptySet) {
			//Durante o LoadLazy instancia um novo set vazio
			if(inLoadLazy) this.ab314s = new PersistSet<Ab314>(Ab314.class);
			else {//Caso contrário busca o Set do DAO
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.ab314s = dao.getSetLazy(this, "ab314cond", Ab314.class);
			}
		}
		// Links the child back to this entity, then adds it.
		item.setAb31(this);
		this.ab314s.add(item);
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		// Reads the base columns starting at index, one per position in propriedades. index is the
		// offset of this entity's first column in a wider result row: with index 10, ab31id comes
		// from column 10 and ab31nv from column 51.
		this.ab31id = rs.getLong(index + 0);
		this.ab31versao = rs.getInteger(index + 1);
		// The ab31empresa value is always wrapped in a lazy Aa65 carrying that value as its id,
		// while ab80 and ab31 below become null when their column is null.
		this.aa65 = new Aa65(rs.getLong(index + 2), true);
		this.ab31codigo = rs.getString(index + 3);
		this.ab31nome = rs.getString(index + 4);
		this.ab31txmulta = rs.getDecimal(index + 5);
		this.ab31txjuros = rs.getDecimal(index + 6);
		this.ab31txencfin = rs.getDecimal(index + 7);
		this.ab31calcencfin = rs.getInteger(index + 8);
		this.ab31desctxcond = rs.getDecimal(index + 9);
		this.ab31descdias = rs.getInteger(index + 10);
		this.ab31descdtbase = rs.getInteger(index + 11);
		// getLong is read once for the null test and again for the id; the lazy Ab80 reads its own
		// row only when first used.
		this.ab80 = rs.getLong(index + 12) == null? null : new Ab80(rs.getLong(index + 12), true);
		this.ab31database = rs.getInteger(index + 13);
		this.ab31databaseprev = rs.getInteger(index + 14);
		this.ab31parcmin = rs.getDecimal(index + 15);
		this.ab31parcminopcao = rs.getInteger(index + 16);
		// The referenced Ab31 is built lazy as well, so it holds only its id, and reading this row
		// does not read the referenced one.
		this.ab31 = rs.getLong(index + 17) == null? null : new Ab31(rs.getLong(index + 17), true);
		this.ab31diasdatabase1 = rs.getInteger(index + 18);
		this.ab31diasdatabase2 = rs.getInteger(index + 19);
		this.ab31diasdatabase3 = rs.getInteger(index + 20);
		this.ab31diasdatabase4 = rs.getInteger(index + 21);
		this.ab31diasdatabase5 = rs.getInteger(index + 22);
		this.ab31diasdatabase6 = rs.getInteger(index + 23);
		this.ab31diasdatabase7 = rs.getInteger(index + 24);
		this.ab31diasvctonom1 = rs.getInteger(index + 25);
		this.ab31diasvctonom2 = rs.getInteger(index + 26);
		this.ab31diasvctonom3 = rs.getInteger(index + 27);
		this.ab31diasvctonom4 = rs.getInteger(index + 28);
		this.ab31diasvctonom5 = rs.getInteger(index + 29);
		this.ab31diasvctonom6 = rs.getInteger(index + 30);
		this.ab31diasvctonom7 = rs.getInteger(index + 31);
		this.ab31diasvctoreal1 = rs.getInteger(index + 32);
		this.ab31diasvctoreal2 = rs.getInteger(index + 33);
		this.ab31diasvctoreal3 = rs.getInteger(index + 34);
		this.ab31diasvctoreal4 = rs.getInteger(index + 35);
		this.ab31diasvctoreal5 = rs.getInteger(index + 36);
		this.ab31diasvctoreal6 = rs.getInteger(index + 37);
		this.ab31diasvctoreal7 = rs.getInteger(index + 38);
		this.ab31di = rs.getDate(index + 39);
		this.ab31du = rs.getString(index + 40);
		this.ab31nv = rs.getInteger(index + 41);
		
		// Custom fields follow the 42 base columns: field i is read untyped from index+42+i. With
		// index 0 and two custom fields, they come from columns 42 and 43.
		PropriedadeCustom[] cfs = super.getCustomFields(this.getClass());
		if(cfs != null){
			for(int i=0; i<cfs.length; i++){
				setCustomFieldValue(cfs[i].getNome(), rs.getObject((index+42)+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * Recarrega Objeto Lazy
	 */
	private void loadLazy(){
		// Fetches a fresh full instance of the same class by id and copies its state in. A missing
		// row and a DAO failure both end as MultitecRuntimeException; the missing-row exception
		// ends up wrapped inside the general load error, because the catch takes every Exception.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec objLazy = dao.getInstancia(this.getClass(), this.getValorId());
			if(objLazy == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() +" Id: "+ this.getValorId() +"");
			
			// ormDuplicarLazy assigns fields directly rather than through the setters, so the copy
			// does not call loadLazy again or report every column as changed.
			this.ormDuplicarLazy(objLazy);
			// The flag is cleared only after a successful copy; if the fetch fails, the instance
			// stays lazy and the next getter tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec objLazy) {
		// Casts to Ab31, so objLazy must be an Ab31; loadLazy passes an instance fetched for
		// this.getClass().
		Ab31 origem = (Ab31)objLazy;
		this.ab31id = origem.ab31id;
		this.ab31versao = origem.ab31versao;
		this.aa65 = origem.aa65;
		this.ab31codigo = origem.ab31codigo;
		this.ab31nome = origem.ab31nome;
		this.ab31txmulta = origem.ab31txmulta;
		this.ab31txjuros = origem.ab31txjuros;
		this.ab31txencfin = origem.ab31txencfin;
		this.ab31calcencfin = origem.ab31calcencfin;
		this.ab31desctxcond = origem.ab31desctxcond;
		this.ab31descdias = origem.ab31descdias;
		this.ab31descdtbase = origem.ab31descdtbase;
		this.ab80 = origem.ab80;
		this.ab31database = origem.ab31database;
		this.ab31databaseprev = origem.ab31databaseprev;
		this.ab31parcmin = origem.ab31parcmin;
		this.ab31parcminopcao = origem.ab31parcminopcao;
		this.ab31 = origem.ab31;
		this.ab31diasdatabase1 = origem.ab31diasdatabase1;
		this.ab31diasdatabase2 = origem.ab31diasdatabase2;
		this.ab31diasdatabase3 = origem.ab31diasdatabase3;
		this.ab31diasdatabase4 = origem.ab31diasdatabase4;
		this.ab31diasdatabase5 = origem.ab31diasdatabase5;
		this.ab31diasdatabase6 = origem.ab31diasdatabase6;
		this.ab31diasdatabase7 = origem.ab31diasdatabase7;
		this.ab31diasvctonom1 = origem.ab31diasvctonom1;
		this.ab31diasvctonom2 = origem.ab31diasvctonom2;
		this.ab31diasvctonom3 = origem.ab31diasvctonom3;
		this.ab31diasvctonom4 = origem.ab31diasvctonom4;
		this.ab31diasvctonom5 = origem.ab31diasvctonom5;
		this.ab31diasvctonom6 = origem.ab31diasvctonom6;
		this.ab31diasvctonom7 = origem.ab31diasvctonom7;
		this.ab31diasvctoreal1 = origem.ab31diasvctoreal1;
		this.ab31diasvctoreal2 = origem.ab31diasvctoreal2;
		this.ab31diasvctoreal3 = origem.ab31diasvctoreal3;
		this.ab31diasvctoreal4 = origem.ab31diasvctoreal4;
		this.ab31diasvctoreal5 = origem.ab31diasvctoreal5;
		this.ab31diasvctoreal6 = origem.ab31diasvctoreal6;
		this.ab31diasvctoreal7 = origem.ab31diasvctoreal7;
		this.ab31di = origem.ab31di;
		this.ab31du = origem.ab31du;
		this.ab31nv = origem.ab31nv;
		
		// The child sets are shared by reference, so this entity and origem hold the same set
		// objects, which may still be EmptySet placeholders.
		this.ab311s = origem.ab311s;
		this.ab312s = origem.ab312s;
		this.ab313s = origem.ab313s;
		this.ab314s = origem.ab314s;
		
		// Custom values are copied by name from origem.
		PropriedadeCustom[] cfs = super.getCustomFields(this.getClass());
		if(cfs != null){
			for(int i=0; i<cfs.length; i++){
				this.setCustomFieldValue(cfs[i].getNome(), origem.getCustomFieldValue(cfs[i].getNome()), false);
			}
		}
	}
	
	/**
	 * Retorna um array de objetos com todas propriedades da entidade.
	 */
	@Override
	public Object[] ormGetValores(){
		// Sized from ormGetPropriedades, which returns the grouped array when custom fields exist.
		// The loop below writes custom values at 42+i and relies on that length covering them.
		Object[] objetos = new Object[ormGetPropriedades().length];
		// Values are read through the getters, so a lazy entity is loaded before it is flattened.
		objetos[0] = this.getAb31id();
		objetos[1] = this.getAb31versao();
		// References are reduced to their ids; a null reference gives a null column value.
		objetos[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		objetos[3] = this.getAb31codigo();
		objetos[4] = this.getAb31nome();
		objetos[5] = this.getAb31txmulta();
		objetos[6] = this.getAb31txjuros();
		objetos[7] = this.getAb31txencfin();
		objetos[8] = this.getAb31calcencfin();
		objetos[9] = this.getAb31desctxcond();
		objetos[10] = this.getAb31descdias();
		objetos[11] = this.getAb31descdtbase();
		objetos[12] = this.getAb80() == null ? null : this.getAb80().getValorId();
		objetos[13] = this.getAb31database();
		objetos[14] = this.getAb31databaseprev();
		objetos[15] = this.getAb31parcmin();
		objetos[16] = this.getAb31parcminopcao();
		objetos[17] = this.getAb31() == null ? null : this.getAb31().getValorId();
		objetos[18] = this.getAb31diasdatabase1();
		objetos[19] = this.getAb31diasdatabase2();
		objetos[20] = this.getAb31diasdatabase3();
		objetos[21] = this.getAb31diasdatabase4();
		objetos[22] = this.getAb31diasdatabase5();
		objetos[23] = this.getAb31diasdatabase6();
		objetos[24] = this.getAb31diasdatabase7();
		objetos[25] = this.getAb31diasvctonom1();
		objetos[26] = this.getAb31diasvctonom2();
		objetos[27] = this.getAb31diasvctonom3();
		objetos[28] = this.getAb31diasvctonom4();
		objetos[29] = this.getAb31diasvctonom5();
		objetos[30] = this.getAb31diasvctonom6();
		objetos[31] = this.getAb31diasvctonom7();
		objetos[32] = this.getAb31diasvctoreal1();
		objetos[33] = this.getAb31diasvctoreal2();
		objetos[34] = this.getAb31diasvctoreal3();
		objetos[35] = this.getAb31diasvctoreal4();
		objetos[36] = this.getAb31diasvctoreal5();
		objetos[37] = this.getAb31diasvctoreal6();
		objetos[38] = this.getAb31diasvctoreal7();
		// Converted to java.sql.Date with the same millisecond time, matching the DATE type
		// declared for ab31di.
		objetos[39] = this.getAb31di() == null ? null : new java.sql.Date(this.getAb31di().getTime());
		objetos[40] = this.getAb31du();
		objetos[41] = this.getAb31nv();
		
		PropriedadeCustom[] cfs = super.getCustomFields(this.getClass());
		if(cfs != null){
			for(int i=0; i<cfs.length; i++)
				objetos[(42+i)] = this.getCustomFieldValue(cfs[i].getNome());
		}
		return objetos;
	}

	@Override
	public String getCampoId(){
		// Column name of the id, which is also the first entry of propriedades.
		return "ab31id";
	}

	@Override
	public Long getValorId(){
		// Reads the field directly, with no lazy load. A lazy instance carries its id from the
		// constructor, and loadLazy uses that id to fetch the rest.
		return this.ab31id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ab31id = id;
	}
	
	/**
	 * Define o campo de versão
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ab31versao";
	}

	/**
	 * Seta o valor do campo versao
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so the version change is reported as 2 when the record has an
		// id.
		this.setAb31versao(versao);
	}

	/**
	 * Retorna o valor do campo versao
	 */
	@Override
	public int ormGetValorVersao() {
		// Returns the field unboxed and without a lazy load, so a null version, possible after
		// setAb31versao(null), throws NullPointerException.
		return this.ab31versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		// When custom fields exist, criaPropriedadesAgrupadas groups the base array with them;
		// otherwise the base array itself is returned.
		if(super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		
		return propriedades;
	}
	
	/**
	 * Retorna o nome da Sequence
	 */
	@Override
	public String ormGetSequenceName(){
		return "ab_sequence";
	}
	
	/**
	 * Retorna o índice do Id
	 */
	@Override
	public int ormGetIndexId(int index){
		// ab31id is the first column, so the id sits at the entity's start offset: index 10 gives
		// 10.
		return 0 + index;
	}
	
	/**
	 * Cria todos relacionamentos para Joins
	 */
	@SuppressWarnings("unchecked")
 	private List<Relacionamento> criaRelacionamentos() {
		// The capacity of 7 matches the seven joins added below.
		List<Relacionamento> items = new ArrayList<Relacionamento>(7);
		try {
			new Relacionamento();
			// Reference join: column ab31empresa of this entity matches aa65id of Aa65. setAa65
			// attaches the joined object and is found by reflection with its declared Aa65Base
			// parameter type.
			Relacionamento join1 = new Relacionamento();
			join1.setJoinName("aa65");
			join1.setEntidadeDoParametro(new Aa65());
			join1.setColunaObjeto("ab31empresa");
			join1.setColunaParametro("aa65id");
			join1.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			items.add(join1);
			// Same shape for ab31ent matched to ab80id, attached through setAb80.
			Relacionamento join2 = new Relacionamento();
			join2.setJoinName("ab80");
			join2.setEntidadeDoParametro(new Ab80());
			join2.setColunaObjeto("ab31ent");
			join2.setColunaParametro("ab80id");
			join2.setMetodo(getClass().getMethod("setAb80", Ab80Base.class));
			items.add(join2);
			// A self-reference: ab31condsec matches the ab31id of another Ab31, attached through
			// setAb31.
			Relacionamento join3 = new Relacionamento();
			join3.setJoinName("ab31");
			join3.setEntidadeDoParametro(new Ab31());
			join3.setColunaObjeto("ab31condsec");
			join3.setColunaParametro("ab31id");
			join3.setMetodo(getClass().getMethod("setAb31", Ab31Base.class));
			items.add(join3);
			// The child joins are flagged cascade and map this entity's ab31id to the child's
			// ab311cond column. Their method is addToAb311s, looked up with the class of the
			// sample Ab311 as its parameter type.
			Relacionamento join4 = new Relacionamento();
			join4.setJoinName("ab311s");
			join4.setCascadeJoin(true);
			join4.setEntidadeDoParametro(new Ab311());
			join4.setColunaObjeto("ab31id");
			join4.setColunaParametro("ab311cond");
			join4.setMetodo(getClass().getMethod("addToAb311s", join4.getEntidadeDoParametro().getClass()));
			items.add(join4);
			// Same child-join shape for Ab312 through ab312cond and addToAb312s.
			Relacionamento join5 = new Relacionamento();
			join5.setJoinName("ab312s");
			join5.setCascadeJoin(true);
			join5.setEntidadeDoParametro(new Ab312());
			join5.setColunaObjeto("ab31id");
			join5.setColunaParametro("ab312cond");
			join5.setMetodo(getClass().getMethod("addToAb312s", join5.getEntidadeDoParametro().getClass()));
			items.add(join5);
			// Same child-join shape for Ab313 through ab313cond and addToAb313s.
			Relacionamento join6 = new Relacionamento();
			join6.setJoinName("ab313s");
			join6.setCascadeJoin(true);
			join6.setEntidadeDoParametro(new Ab313());
			join6.setColunaObjeto("ab31id");
			join6.setColunaParametro("ab313cond");
			join6.setMetodo(getClass().getMethod("addToAb313s", join6.getEntidadeDoParametro().getClass()));
			items.add(join6);
			// Same child-join shape for Ab314 through ab314cond and addToAb314s.
			Relacionamento join7 = new Relacionamento();
			join7.setJoinName("ab314s");
			join7.setCascadeJoin(true);
			join7.setEntidadeDoParametro(new Ab314());
			join7.setColunaObjeto("ab31id");
			join7.setColunaParametro("ab314cond");
			join7.setMetodo(getClass().getMethod("addToAb314s", join7.getEntidadeDoParametro().getClass()));
			items.add(join7);
		} catch (Exception e) {
			// getMethod throws when a name or parameter type no longer matches, and that is
			// rethrown unchecked. Renaming a setter or addTo method therefore breaks every join
			// lookup at runtime.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// Returned unmodifiable, so the list cached in joins cannot be altered through the
		// returned reference.
		return Collections.unmodifiableList(items);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		
		// Built on the first call and then reused by this instance.
		if(joins == null){
			/**
			 * Cria relacionamentos
			 */
			this.joins = criaRelacionamentos();
		}
		
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Only child sets that have replaced their EmptySet placeholder are returned, so
		// collections never read or added to are not cascaded. The fields are read directly, with
		// no lazy load.
		List<Collection> collections = new ArrayList<Collection>();
		if(!(ab311s instanceof EmptySet))
			collections.add(ab311s);
		if(!(ab312s instanceof EmptySet))
			collections.add(ab312s);
		if(!(ab313s instanceof EmptySet))
			collections.add(ab313s);
		if(!(ab314s instanceof EmptySet))
			collections.add(ab314s);
		return collections;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins == null){
			/**
			 * Cria relacionamentos
			 */
			this.joins = criaRelacionamentos();
		}
		
		// Names are compared ignoring case, so "AB311S" finds the ab311s join; an unknown name
		// gives null.
		for (Relacionamento rel : this.joins) {
			if(rel.getJoinName().equalsIgnoreCase(joinName))
				return rel;
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null){
			/**
			 * Cria relacionamentos
			 */
			this.joins = criaRelacionamentos();
		}
		
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
		for (Relacionamento rel : this.joins) {
			// Only join4 to join7 set the cascade flag; the first three leave it at the
			// Relacionamento default.
			if(rel.isCascadeJoin())
				joinsCascade.add(rel);
		}	
		
		return joinsCascade;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Loads first because this side's fields are read directly below.
		if(this.isLazy()) loadLazy();
		
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// Requires an exact class match, so an instance and an instance of a subclass are never
		// equal.
		if (getClass() != obj.getClass())
			return false;
		
		// Equality uses only the aa65 id and ab31codigo; ab31id and every other column are
		// ignored, so two unsaved entities with the same aa65 id and code compare equal.
		final Ab31 other = (Ab31) obj;
	    if (this.aa65 == null) {
	    	if (other.getAa65() != null) 
	    		return false; 
	    } else {
	    	if (other.getAa65() == null)
	    		return false;
	    	
	    	// When both references are present, they match if both ids are null or the ids are
	    	// equal.
	    	if(this.aa65.getValorId() == null){
	    		if(other.getAa65().getValorId() != null)
	    			return false;
	    	}else if(!this.aa65.getValorId().equals(other.getAa65().getValorId())) 
	    		return false; 
	    }

	    // Codes match when both are null or equal as strings.
	    if (this.ab31codigo == null) {
			if(other.getAb31codigo() != null) 
				return false; 
	    } else if (!this.ab31codigo.equals(other.getAb31codigo())) 
	    	return false; 

	    return true;
	}

	@Override
	public int hashCode() {
		// Hashes the aa65 id and ab31codigo joined as text, so equal entities get equal hashes;
		// for example, id 7 and code "01" hash the string "701". A null reference or id adds an
		// empty string, so when both values are null the hash is that of "", which is 0.
		if(this.isLazy()) loadLazy();
		
		StringBuffer temp = new StringBuffer("");
		temp.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
		temp.append(this.ab31codigo == null ? "" : this.ab31codigo);
		return temp.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if(this.isLazy()) loadLazy();
		
		int i = 0;
		StringBuilder sb = new StringBuilder();
		// Values come from ormGetValores, so references appear as their ids and the date as a
		// java.sql.Date.
		Object[] valores = ormGetValores();
		
		// Walks only the base propriedades, so custom fields are not printed. The output reads
		// like ab31id=10;ab31versao=1;... with one name=value pair per base column.
		for (PropriedadeVO p : propriedades) {
			if(i != 0)
				sb.append(";");
			
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
