package sam.vo.sce.base;

import java.sql.Types;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sce.Bc01;

/**
 * Classe com os atributos de um registro da tabela BC01.
 */
public abstract class Bc01Base extends EntidadeMultitec  
	{

	/**
	 * Nomes de colunas. 
	 */
	PropriedadeVO[] propriedades =
	{		
		new PropriedadeVO("bc01id", 	Types.BIGINT), 
		new PropriedadeVO("bc01versao", Types.INTEGER), 
		new PropriedadeVO("bc01empresa",Types.BIGINT), 
		new PropriedadeVO("bc01item", 	Types.BIGINT), 
		new PropriedadeVO("bc01data", 	Types.DATE), 
		new PropriedadeVO("bc01stat", 	Types.BIGINT), 
		new PropriedadeVO("bc01local", 	Types.BIGINT), 
		new PropriedadeVO("bc01lote", 	Types.VARCHAR), 
		new PropriedadeVO("bc01serie", 	Types.VARCHAR), 
		new PropriedadeVO("bc01num", 	Types.INTEGER), 
		new PropriedadeVO("bc01tipo", 	Types.BIGINT), 
		new PropriedadeVO("bc01ent",	Types.BIGINT), 
		new PropriedadeVO("bc01saldo",	Types.DOUBLE), 
		new PropriedadeVO("bc01invent", Types.DOUBLE), 
		new PropriedadeVO("bc01du",		Types.VARCHAR), 
		new PropriedadeVO("bc01nv",		Types.INTEGER)
	};

	private List<Relacionamento>	joins;
	
	/** Atributo que mapeia a coluna BC01.BC01ID */
	protected Long bc01id;
	/** Atributo que mapeia a coluna BC01.BC01VERSAO */
	protected Integer bc01versao;
	/** Atributo que mapeia a coluna BC01.BC01EMPRESA */
	protected Aa65 aa65;
	/** Atributo que mapeia a coluna BC01.BC01ITEM */
	protected Ab50 ab50;
	/** Atributo que mapeia a coluna BC01.BC01DATA */
	protected Date bc01data;
	/** Atributo que mapeia a coluna BC01.BC01STAT */
	protected Ab54 ab54;
	/** Atributo que mapeia a coluna BC01.BC01LOCAL */
	protected Ab19 ab19;
	/** Atributo que mapeia a coluna BC01.BC01LOTE */
	protected String bc01lote;
	/** Atributo que mapeia a coluna BC01.BC01SERIE */
	protected String bc01serie;
	/** Atributo que mapeia a coluna BC01.BC01NUM */
	protected Integer bc01num;
	/** Atributo que mapeia a coluna BC01.BC01TIPO */
	protected Ab15 ab15;
	/** Atributo que mapeia a coluna BC01.BC01ENT */
	protected Ab80 ab80;
	/** Atributo que mapeia a coluna BC01.BC01SALDO */
	protected Decimal bc01saldo;
	/** Atributo que mapeia a coluna BC01.BC01INVENT */
	protected Decimal bc01invent;
	/** Atributo que mapeia a coluna BC01.BC01DU */
	protected String bc01du;
	/** Atributo que mapeia a coluna BC01.BC01NV */
	protected Integer bc01nv;
	
	/**
	 * Construtor da classe.
	 * @param bc01id - ID da classe. Mapeia a coluna BC01.BC01ID.
	 * @param isLazy - configura se a classe será Lazy Load ou não.
	 */
	public Bc01Base(Long bc01id, boolean isLazy){
		// The lazy flag is handed to the superclass. Every getter and setter below checks it and
		// loads the record before touching a field.
		super(isLazy);
		this.bc01id = bc01id;
		// A new record always starts at version 1. ormGetValorVersao unboxes this field, so it
		// must not be left null.
		this.bc01versao = 1;
	}

	//***********Getters e Setters***********  

	/**
	 * Obtém o atributo <CODE>bc01id</CODE>.
	 * @return <CODE>bc01id</CODE> atributo da classe.
	 */
	public Long getBc01id() {
		return this.bc01id;
	}

	/**
	 * Seta o atributo <CODE>bc01id</CODE>.
	 * @param bc01id - novo atributo a ser inserido no registro.
	 */
	public void setBc01id(Long bc01id) {
		this.bc01id = bc01id;
	}

	/**
	 * Obtém o atributo <CODE>bc01versao</CODE>.
	 * @return <CODE>bc01versao</CODE> atributo da classe.
	 */
	public Integer getBc01versao() {
	    if (isLazy()) { loadLazy(); }
		return this.bc01versao;
	}

	/**
	 * Seta o atributo <CODE>bc01versao</CODE>.
	 * @param bc01versao - novo atributo a ser inserido no registro.
	 */
	public void setBc01versao(Integer bc01versao) {
	    // The record is loaded first so the comparison is made against the stored value and not an
	    // empty field, and so the load does not later overwrite the new value.
	    if (isLazy()) { loadLazy(); }
	    // A change is reported only for a record that already has an id and only when the value
	    // really differs. The number passed is the column's position in propriedades plus one, so
	    // bc01versao at index 1 reports 2. Keep these numbers in step if the column order changes.
	    if (getValorId() != null && !isEquals(this.bc01versao, bc01versao)) { informeAlteracao(2); }
		this.bc01versao = bc01versao;
	}

	/**
	 * Obtém o atributo <CODE>bc01empresa</CODE>.
	 * @return <CODE>bc01empresa</CODE> atributo da classe.
	 */
	public Aa65 getAa65() {
	    if (isLazy()) { loadLazy(); }
		return this.aa65;
	}

	/**
	 * Seta o atributo <CODE>bc01empresa</CODE>.
	 * @param aa65 - novo atributo a ser inserido no registro.
	 */
	public void setAa65(Aa65Base aa65) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.aa65, aa65)) { informeAlteracao(3); }
		this.aa65 = (Aa65)aa65;
	}

	/**
	 * Obtém o atributo <CODE>bc01item</CODE>.
	 * @return <CODE>bc01item</CODE> atributo da classe.
	 */
	public Ab50 getAb50() {
	    if (isLazy()) { loadLazy(); }
		return this.ab50;
	}

	/**
	 * Seta o atributo <CODE>bc01item</CODE>.
	 * @param ab50 - novo atributo a ser inserido no registro.
	 */
	public void setAb50(Ab50Base ab50) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.ab50, ab50)) { informeAlteracao(4); }
		this.ab50 = (Ab50)ab50;
	}

	/**
	 * Obtém o atributo <CODE>bc01data</CODE>.
	 * @return <CODE>bc01data</CODE> atributo da classe.
	 */
	public Date getBc01data() {
	    if (isLazy()) { loadLazy(); }
		return this.bc01data;
	}

	/**
	 * Seta o atributo <CODE>bc01data</CODE>.
	 * @param bc01data - novo atributo a ser inserido no registro.
	 */
	public void setBc01data(Date bc01data) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.bc01data, bc01data)) { informeAlteracao(5); }
		this.bc01data = bc01data;
	}

	/**
	 * Obtém o atributo <CODE>bc01stat</CODE>.
	 * @return <CODE>bc01stat</CODE> atributo da classe.
	 */
	public Ab54 getAb54() {
	    if (isLazy()) { loadLazy(); }
		return this.ab54;
	}

	/**
	 * Seta o atributo <CODE>bc01stat</CODE>.
	 * @param ab54 - novo atributo a ser inserido no registro.
	 */
	public void setAb54(Ab54Base ab54) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.ab54, ab54)) { informeAlteracao(6); }
		this.ab54 = (Ab54)ab54;
	}

	/**
	 * Obtém o atributo <CODE>bc01local</CODE>.
	 * @return <CODE>bc01local</CODE> atributo da classe.
	 */
	public Ab19 getAb19() {
	    if (isLazy()) { loadLazy(); }
		return this.ab19;
	}

	/**
	 * Seta o atributo <CODE>bc01local</CODE>.
	 * @param ab19 - novo atributo a ser inserido no registro.
	 */
	public void setAb19(Ab19Base ab19) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.ab19, ab19)) { informeAlteracao(7); }
		this.ab19 = (Ab19)ab19;
	}

	/**
	 * Obtém o atributo <CODE>bc01lote</CODE>.
	 * @return <CODE>bc01lote</CODE> atributo da classe.
	 */
	public String getBc01lote() {
	    if (isLazy()) { loadLazy(); }
		return this.bc01lote;
	}

	/**
	 * Seta o atributo <CODE>bc01lote</CODE>.
	 * @param bc01lote - novo atributo a ser inserido no registro.
	 */
	public void setBc01lote(String bc01lote) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.bc01lote, bc01lote)) { informeAlteracao(8); }
		this.bc01lote = bc01lote;
	}

	/**
	 * Obtém o atributo <CODE>bc01serie</CODE>.
	 * @return <CODE>bc01serie</CODE> atributo da classe.
	 */
	public String getBc01serie() {
	    if (isLazy()) { loadLazy(); }
		return this.bc01serie;
	}

	/**
	 * Seta o atributo <CODE>bc01serie</CODE>.
	 * @param bc01serie - novo atributo a ser inserido no registro.
	 */
	public void setBc01serie(String bc01serie) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.bc01serie, bc01serie)) { informeAlteracao(9); }
		this.bc01serie = bc01serie;
	}

	/**
	 * Obtém o atributo <CODE>bc01num</CODE>.
	 * @return <CODE>bc01num</CODE> atributo da classe.
	 */
	public Integer getBc01num() {
	    if (isLazy()) { loadLazy(); }
		return this.bc01num;
	}

	/**
	 * Seta o atributo <CODE>bc01num</CODE>.
	 * @param bc01num - novo atributo a ser inserido no registro.
	 */
	public void setBc01num(Integer bc01num) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.bc01num, bc01num)) { informeAlteracao(10); }
		this.bc01num = bc01num;
	}

	/**
	 * Obtém o atributo <CODE>bc01tipo</CODE>.
	 * @return <CODE>bc01tipo</CODE> atributo da classe.
	 */
	public Ab15 getAb15() {
	    if (isLazy()) { loadLazy(); }
		return this.ab15;
	}

	/**
	 * Seta o atributo <CODE>bc01tipo</CODE>.
	 * @param ab15 - novo atributo a ser inserido no registro.
	 */
	public void setAb15(Ab15Base ab15) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.ab15, ab15)) { informeAlteracao(11); }
		this.ab15 = (Ab15)ab15;
	}

	/**
	 * Obtém o atributo <CODE>bc01ent</CODE>.
	 * @return <CODE>bc01ent</CODE> atributo da classe.
	 */
	public Ab80 getAb80() {
	    if (isLazy()) { loadLazy(); }
		return this.ab80;
	}

	/**
	 * Seta o atributo <CODE>bc01ent</CODE>.
	 * @param ab80 - novo atributo a ser inserido no registro.
	 */
	public void setAb80(Ab80Base ab80) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.ab80, ab80)) { informeAlteracao(12); }
		this.ab80 = (Ab80)ab80;
	}

	/**
	 * Obtém o atributo <CODE>bc01saldo</CODE>.
	 * @return <CODE>bc01saldo</CODE> atributo da classe.
	 */
	public Decimal getBc01saldo() {
	    if (isLazy()) { loadLazy(); }
		return this.bc01saldo;
	}

	/**
	 * Seta o atributo <CODE>bc01saldo</CODE>.
	 * @param bc01saldo - novo atributo a ser inserido no registro.
	 */
	public void setBc01saldo(Decimal bc01saldo) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.bc01saldo, bc01saldo)) { informeAlteracao(13); }
		this.bc01saldo = bc01saldo;
	}

	/**
	 * Obtém o atributo <CODE>bc01invent</CODE>.
	 * @return <CODE>bc01invent</CODE> atributo da classe.
	 */
	public Decimal getBc01invent() {
	    if (isLazy()) { loadLazy(); }
		return this.bc01invent;
	}

	/**
	 * Seta o atributo <CODE>bc01invent</CODE>.
	 * @param bc01invent - novo atributo a ser inserido no registro.
	 */
	public void setBc01invent(Decimal bc01invent) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.bc01invent, bc01invent)) { informeAlteracao(14); }
		this.bc01invent = bc01invent;
	}

	/**
	 * Obtém o atributo <CODE>bc01du</CODE>.
	 * @return <CODE>bc01du</CODE> atributo da classe.
	 */
	public String getBc01du() {
	    if (isLazy()) { loadLazy(); }
		return this.bc01du;
	}

	/**
	 * Seta o atributo <CODE>bc01du</CODE>.
	 * @param bc01du - novo atributo a ser inserido no registro.
	 */
	public void setBc01du(String bc01du) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.bc01du, bc01du)) { informeAlteracao(15); }
		this.bc01du = bc01du;
	}

	/**
	 * Obtém o atributo <CODE>bc01nv</CODE>.
	 * @return <CODE>bc01nv</CODE> atributo da classe.
	 */
	public Integer getBc01nv() {
	    if (isLazy()) { loadLazy(); }
		return this.bc01nv;
	}

	/**
	 * Seta o atributo <CODE>bc01nv</CODE>.
	 * @param bc01nv - novo atributo a ser inserido no registro.
	 */
	public void setBc01nv(Integer bc01nv) {
	    if (isLazy()) { loadLazy(); }
	    if (getValorId() != null && !isEquals(this.bc01nv, bc01nv)) { informeAlteracao(16); }
		this.bc01nv = bc01nv;
	}
	
	//***********Fim dos Getters e Setters***********  
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int indexBase) throws Exception
	{
		// Offsets must follow the order of the propriedades array: offset N here is column N
		// there, and ormGetValores writes the same slot N.
		bc01id				= rs.getLong(indexBase + 0);
		bc01versao 			= rs.getInteger(indexBase + 1);
		aa65 				= new Aa65(rs.getLong(indexBase + 2),true);
		ab50 				= new Ab50(rs.getLong(indexBase + 3),true);
		bc01data 			= rs.getDate(indexBase + 4);
		ab54 				= new Ab54(rs.getLong(indexBase + 5),true);
		ab19 				= new Ab19(rs.getLong(indexBase + 6),true);
		bc01lote 			= rs.getString(indexBase + 7);
		bc01serie 			= rs.getString(indexBase + 8);
		bc01num 			= rs.getInteger(indexBase + 9);
		// Only bc01tipo and bc01ent are checked for null before wrapping. The other references are
		// always built as lazy objects around whatever id the result set returns.
		ab15 			= (rs.getLong(indexBase + 10) == null) ? null : new Ab15(rs.getLong(indexBase + 10),true);
		ab80 	= (rs.getLong(indexBase + 11) == null) ? null : new Ab80(rs.getLong(indexBase + 11),true);
		bc01saldo 	 		= rs.getDecimal(indexBase + 12);
		bc01invent 			= rs.getDecimal(indexBase + 13);
		bc01du 				= rs.getString(indexBase + 14);
		bc01nv 				= rs.getInteger(indexBase + 15);
		
		// Custom fields follow the 16 fixed columns. With 2 custom fields, they are read at
		// indexBase + 16 and indexBase + 17, in the order getCustomFields returns them.
		PropriedadeCustom[] fields = super.getCustomFields(getClass());
		if (fields != null){
		    int i = 0;
		    for (i = 0; i < fields.length; i++) {
		        // The false argument is passed when loading from the result set, unlike a user
		        // edit.
		        setCustomFieldValue(fields[i].getNome(), rs.getObject(indexBase + 16 + i, MultiSQLType.NO_TYPED), false);
		    }
		}
		
	}
	
	private void loadLazy(){
		try{
			// The record is fetched again by class and id. Any failure, including the not-found
			// case thrown just below, reaches the catch and is rethrown wrapped as "Erro ao
			// carregar registro Lazy.".
			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if ( entidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(entidade);
			// The flag is cleared only after every field has been copied. If the copy fails, the
			// next access tries the load again.
			this.isLazy = false;
		}catch (Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e) ;
			
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		// The argument must be a Bc01, or the cast throws ClassCastException.
		Bc01 bc01 = (Bc01) entidade;
 		bc01id				= bc01.bc01id;
		bc01versao 			= bc01.bc01versao;
		aa65 				= bc01.aa65;
		ab50 				= bc01.ab50;
		bc01data 			= bc01.bc01data;
		ab54 				= bc01.ab54;
		ab19 				= bc01.ab19;
		bc01lote 			= bc01.bc01lote;
		bc01serie 			= bc01.bc01serie;
		bc01num 			= bc01.bc01num;
		ab15 		= bc01.ab15;
		ab80 		= bc01.ab80;
		bc01saldo 	 		= bc01.bc01saldo;
		bc01invent 			= bc01.bc01invent;
		bc01du 				= bc01.bc01du;
		bc01nv 				= bc01.bc01nv;
		
		PropriedadeCustom[] fields = super.getCustomFields(getClass());
		if (fields != null){
		    int i = 0;
            for (i = 0; i < fields.length; i++) {
                setCustomFieldValue(fields[i].getNome(), bc01.getCustomFieldValue(fields[i].getNome()), false);
            }
		    
		}
		
	}

	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, which includes custom fields when any exist.
		// That leaves room for values[16 + i] below.
		Object[] values = new Object[ormGetPropriedades().length];
		values[0] 	= this.getBc01id();
		values[1] 	= this.getBc01versao();
		// References are stored by their id, and a missing reference becomes a null column.
		values[2] 	= (this.getAa65() == null) ? null : this.getAa65().getValorId();
		values[3] 	= (this.getAb50() == null) ? null : this.getAb50().getValorId();
		// The date is converted to java.sql.Date to match the Types.DATE declared for bc01data.
		values[4] 	= (this.getBc01data() == null) ? null : new java.sql.Date(this.getBc01data().getTime());
		values[5] 	= (this.getAb54() == null) ? null : this.getAb54().getValorId();
		values[6] 	= (this.getAb19() == null) ? null : this.getAb19().getValorId();
		values[7] 	= this.getBc01lote();
		values[8] 	= this.getBc01serie();
		values[9] 	= this.getBc01num();
		values[10] 	= (this.getAb15() == null) ? null : this.getAb15().getValorId();
		values[11] 	= (this.getAb80() == null) ? null : this.getAb80().getValorId();
		values[12] 	= this.getBc01saldo();
		values[13] 	= this.getBc01invent();
		values[14] 	= this.getBc01du();
		values[15] 	= this.getBc01nv();
		
		PropriedadeCustom[] fields = super.getCustomFields(getClass());
		if (fields != null){
		    int i = 0;
            for (i = 0; i < fields.length; i++) {
                values[16 + i] = getCustomFieldValue(fields[i].getNome());
            }
		
		}
		return values;
	}

	
	@Override
	public String getCampoId() {
		return "bc01id";
	}
	
	@Override
	public Long getValorId() {
		return this.bc01id;
	}
	
	/**
	 * Define o ID do registro.
	 */
	@Override
	public void ormSetValorId(Long bc01id) {
		this.bc01id = bc01id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "bc01versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		// This goes through the setter, so a version change on a record that has an id is reported
		// as a change to column 2.
		this.setBc01versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Auto-unboxing throws NullPointerException if bc01versao is null.
		return this.bc01versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
	    // With custom fields, the grouped array adds their properties. Without them, the fixed
	    // 16-entry array is returned as is.
	    if (super.getCustomFields(getClass()) != null) {
	        return this.criaPropriedadesAgrupadas(propriedades);
	    } else {
	        return propriedades;
	    }
	}

	@Override
	public String ormGetSequenceName() {
		return "bc_sequence";
	}
	
	@Override
	public int ormGetIndexId(int indexBase) {
		// The id is read from the first column of this entity's block, matching offset 0 in
		// ormQueryCreate.
		return indexBase + 0;
	}
	
	private List<Relacionamento> criaRelacionamentos() {
		// Six joins follow, one for each foreign-key column: empresa, item, stat, local, tipo and
		// ent.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(6);
		try
		{
			Relacionamento joinsVO = new Relacionamento();
			joinsVO = new Relacionamento();
			joinsVO.setJoinName("aa65");
			joinsVO.setEntidadeDoParametro(new Aa65());
			joinsVO.setColunaObjeto("bc01empresa");
			joinsVO.setColunaParametro("aa65id");
			// The setter is looked up by reflection with its Base parameter type. Renaming the
			// setter or changing its parameter makes getMethod throw, and this method then throws
			// a RuntimeException.
			joinsVO.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			joins.add(joinsVO);

			joinsVO = new Relacionamento();
			joinsVO.setJoinName("ab50");
			joinsVO.setEntidadeDoParametro(new Ab50());
			joinsVO.setColunaObjeto("bc01item");
			joinsVO.setColunaParametro("ab50id");
			joinsVO.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
			joins.add(joinsVO);

			joinsVO = new Relacionamento();
			joinsVO.setJoinName("ab54");
			joinsVO.setEntidadeDoParametro(new Ab54());
			joinsVO.setColunaObjeto("bc01stat");
			joinsVO.setColunaParametro("ab54id");
			joinsVO.setMetodo(this.getClass().getMethod("setAb54", Ab54Base.class));
			joins.add(joinsVO);

			joinsVO = new Relacionamento();
			joinsVO.setJoinName("ab19");
			joinsVO.setEntidadeDoParametro(new Ab19());
			joinsVO.setColunaObjeto("bc01local");
			joinsVO.setColunaParametro("ab19id");
			joinsVO.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
			joins.add(joinsVO);

			joinsVO = new Relacionamento();
			joinsVO.setJoinName("ab15");
			joinsVO.setEntidadeDoParametro(new Ab15());
			joinsVO.setColunaObjeto("bc01tipo");
			joinsVO.setColunaParametro("ab15id");
			joinsVO.setMetodo(this.getClass().getMethod("setAb15", Ab15Base.class));
			joins.add(joinsVO);

			joinsVO = new Relacionamento();
			joinsVO.setJoinName("ab80");
			joinsVO.setEntidadeDoParametro(new Ab80());
			joinsVO.setColunaObjeto("bc01ent");
			joinsVO.setColunaParametro("ab80id");
			joinsVO.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));
			joins.add(joinsVO);

			// The list is made read-only so callers of ormGetAllRelacionamentos cannot change the
			// shared cached list.
			joins = Collections.unmodifiableList(joins);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e );
		}
		
		return joins;
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built on first use and cached in the joins field. All three join accessors
		// share this cache.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		for (Relacionamento j : joins) {
			// The name match ignores case, so "AA65" finds the aa65 join. If no join matches, null
			// is returned.
			if (j.getJoinName().equalsIgnoreCase(name)) {
				return j;
			}
		}
		return null;
	}
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A new list is returned on each call, so callers may change it without affecting the
		// cache.
		List<Relacionamento> listJoins = new ArrayList<Relacionamento>();
		
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				listJoins.add(join);
			}
		}
		return listJoins;
	}
	
	@Override
	public boolean equals(Object obj){
		boolean result = false;
		// The record is loaded before comparing, so a lazy instance hits the database here.
		if (this.isLazy()){loadLazy();}
		if ( this == obj ) return true;
	    if ( null == obj ) return false;
	    if ( getClass() != obj.getClass() ) return result;
		return result;
	}
	
	@Override
	public int hashCode() {
		// The record is loaded before hashing, so placing a lazy instance in a HashSet or HashMap
		// triggers a database read.
		if (this.isLazy()){loadLazy();}
		return super.hashCode();
	}

	@Override
	public String toString(){
		if (this.isLazy()){loadLazy();}
		boolean isFirst          = true;
	    StringBuilder sb	 = new StringBuilder();
	    Object[] values  	 = ormGetValores();
	    int 	 row = 0;
		//FOR EACH
	    for (PropriedadeVO propInfo : propriedades){
	        if(!isFirst){ sb.append(";"); }
	        sb.append(propInfo.getNome()).append("=").append(values[row++]);
	        isFirst = false;
	    }
	    return sb.toString();		
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}
}
