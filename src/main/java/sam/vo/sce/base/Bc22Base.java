/*
 * Maps one row of table BC22 to a Java object and back for the entity framework it extends. Rows
 * come in through ormQueryCreate, or from a lazy stub that loadLazy fills through ormDuplicarLazy,
 * and they go out as a positional array from ormGetValores. Every accessor first forces a pending
 * lazy load, so a stub built with only an id behaves like a full record. Setters report changes by
 * position only once the record has an id. The three foreign keys are described as Relacionamento
 * objects that are built on first request and cached in joins.
 */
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
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sce.Bc22;

/**
 * Entidade da tabela BC22
 */
public abstract class Bc22Base extends EntidadeMultitec {
	
	/**
	 * Column order here is the positional contract shared by ormQueryCreate, ormGetValores and
	 * toString: index 0 is the id, and foreign-key columns bc22empresa, bc22item and bc22ent hold
	 * the ids of aa65, ab50 and ab80. Reordering entries without changing those methods in step
	 * would shift every value into the wrong column.
	 */
	PropriedadeVO[] propriedades = {
	    new PropriedadeVO("bc22id", Types.BIGINT),
	    new PropriedadeVO("bc22versao", Types.INTEGER),
	    new PropriedadeVO("bc22empresa", Types.BIGINT),
	    new PropriedadeVO("bc22mes", Types.INTEGER),
	    new PropriedadeVO("bc22ano", Types.INTEGER),
	    new PropriedadeVO("bc22dataest", Types.DATE),
	    new PropriedadeVO("bc22item", Types.BIGINT),
	    new PropriedadeVO("bc22qtpos", Types.DOUBLE),
	    new PropriedadeVO("bc22qtneg", Types.DOUBLE),
	    new PropriedadeVO("bc22posse", Types.INTEGER),
	    new PropriedadeVO("bc22ent", Types.BIGINT),
	    new PropriedadeVO("bc22du", Types.VARCHAR),
	    new PropriedadeVO("bc22nv", Types.INTEGER),
	};
	
	/**
	 * Cache of the three relationship descriptors, filled on first use by whichever relationship
	 * method runs first and then reused.
	 */
	private List<Relacionamento> joins;

	//ATRIBUTOS
	/** Id */
	protected Long bc22id; // BIGINT
	/** Esta coluna eh utilizada para Controlar Concorrencia dos Registros */
	protected Integer bc22versao; // INTEGER
	/** Id da Empresa */
	protected Aa65 aa65; // BIGINT
	/** Mes Base */
	protected Integer bc22mes; // INTEGER
	/** Ano Base */
	protected Integer bc22ano; // INTEGER
	/** Data Est */
	protected Date bc22dataest; // DATE
	/** Id do Item */
	protected Ab50 ab50; // BIGINT
	/** Qtd Pos. (+) */
	protected Decimal bc22qtpos; // DOUBLE
	/** Qtd Neg. (-) */
	protected Decimal bc22qtneg; // DOUBLE
	/** Posse */
	protected Integer bc22posse; // INTEGER
	/** Id da Entidade */
	protected Ab80 ab80; // BIGINT
	protected String bc22du; // VARCHAR
	protected Integer bc22nv; // INTEGER
	
	/** Construtor
	 *  @param bc22id */
	public Bc22Base(Long bc22id, boolean lazy) {
		// The lazy flag goes to the superclass, where isLazy() reads it; a lazy instance holds
		// only its id until a getter or setter triggers loadLazy.
		super(lazy);
		this.bc22id = bc22id;
		// New instances start at version 1, the value ormGetValorVersao reports until the
		// framework sets another.
		this.bc22versao = 1;
	}
	
	/**
	 * Id
	 * @return Long
	 */
	public Long getBc22id() {
		return bc22id;
	}
	/**
	 * Id
	 * @param Long bc22id
	 */
	public void setBc22id(Long bc22id) {
		this.bc22id = bc22id;
	}
	/**
	 * Esta coluna eh utilizada para Controlar Concorrencia dos Registros
	 * @return Integer
	 */
	public Integer getBc22versao() {
		// Getters load first so a lazy stub never returns its unfilled null fields.
		if (isLazy()) {
			loadLazy();
		}
		return bc22versao;
	}
	/**
	 * Esta coluna eh utilizada para Controlar Concorrencia dos Registros
	 * @param Integer bc22versao
	 */
	public void setBc22versao(Integer bc22versao) {
		// Loading before assigning matters: if a setter on a stub skipped this, a later getter
		// would run loadLazy and ormDuplicarLazy would overwrite the new value with the stored
		// one.
		if (isLazy()) {
			loadLazy();
		}
		// Changes are reported only for records that already have an id, and only when the value
		// really differs. The number passed is the property's position in propriedades plus one,
		// so bc22versao at position 1 passes 2.
		if (this.getValorId() != null && !isEquals(this.bc22versao, bc22versao)) {
			informeAlteracao(2);
			
		}
		
		this.bc22versao = bc22versao;
	}
	/**
	 * Id da Empresa
	 * @return Aa65
	 */
	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}
	/**
	 * Id da Empresa
	 * @param Aa65Base aa65
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
			
		}
		// The parameter is typed as the base class so the reflective lookup in criaRelacionamentos
		// can find it, but the cast means an argument that is not an Aa65 throws
		// ClassCastException.
		this.aa65 = (Aa65) aa65;
	}
	/**
	 * Mes Base
	 * @return Integer
	 */
	public Integer getBc22mes() {
		if (isLazy()) {
			loadLazy();
		}
		return bc22mes;
	}
	/**
	 * Mes Base
	 * @param Integer bc22mes
	 */
	public void setBc22mes(Integer bc22mes) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.bc22mes, bc22mes)) {
			informeAlteracao(4);
			
		}
		
		this.bc22mes = bc22mes;
	}
	/**
	 * Ano Base
	 * @return Integer
	 */
	public Integer getBc22ano() {
		if (isLazy()) {
			loadLazy();
		}
		return bc22ano;
	}
	/**
	 * Ano Base
	 * @param Integer bc22ano
	 */
	public void setBc22ano(Integer bc22ano) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.bc22ano, bc22ano)) {
			informeAlteracao(5);
			
		}
		
		this.bc22ano = bc22ano;
	}
	/**
	 * Data Est
	 * @return Date
	 */
	public Date getBc22dataest() {
		if (isLazy()) {
			loadLazy();
		}
		return bc22dataest;
	}
	/**
	 * Data Est
	 * @param Date bc22dataest
	 */
	public void setBc22dataest(Date bc22dataest) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.bc22dataest, bc22dataest)) {
			informeAlteracao(6);
			
		}
		
		this.bc22dataest = bc22dataest;
	}
	/**
	 * Id do Item
	 * @return Ab50
	 */
	public Ab50 getAb50() {
		if (isLazy()) {
			loadLazy();
		}
		return ab50;
	}
	/**
	 * Id do Item
	 * @param Ab50Base ab50
	 */
	public void setAb50(Ab50Base ab50) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab50, ab50)) {
			informeAlteracao(7);
			
		}
		// Same cast rule as setAa65: only Ab50 instances are accepted at runtime.
		this.ab50 = (Ab50) ab50;
	}
	/**
	 * Qtd Pos. (+)
	 * @return Decimal
	 */
	public Decimal getBc22qtpos() {
		if (isLazy()) {
			loadLazy();
		}
		return bc22qtpos;
	}
	/**
	 * Qtd Pos. (+)
	 * @param Decimal bc22qtpos
	 */
	public void setBc22qtpos(Decimal bc22qtpos) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.bc22qtpos, bc22qtpos)) {
			informeAlteracao(8);
			
		}
		
		this.bc22qtpos = bc22qtpos;
	}
	/**
	 * Qtd Neg. (-)
	 * @return Decimal
	 */
	public Decimal getBc22qtneg() {
		if (isLazy()) {
			loadLazy();
		}
		return bc22qtneg;
	}
	/**
	 * Qtd Neg. (-)
	 * @param Decimal bc22qtneg
	 */
	public void setBc22qtneg(Decimal bc22qtneg) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.bc22qtneg, bc22qtneg)) {
			informeAlteracao(9);
			
		}
		
		this.bc22qtneg = bc22qtneg;
	}
	/**
	 * Posse
	 * @return Integer
	 */
	public Integer getBc22posse() {
		if (isLazy()) {
			loadLazy();
		}
		return bc22posse;
	}
	/**
	 * Posse
	 * @param Integer bc22posse
	 */
	public void setBc22posse(Integer bc22posse) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.bc22posse, bc22posse)) {
			informeAlteracao(10);
			
		}
		
		this.bc22posse = bc22posse;
	}
	/**
	 * Id da Entidade
	 * @return Ab80
	 */
	public Ab80 getAb80() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80;
	}
	/**
	 * Id da Entidade
	 * @param Ab80Base ab80
	 */
	public void setAb80(Ab80Base ab80) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab80, ab80)) {
			informeAlteracao(11);
			
		}
		// Same cast rule: only Ab80 instances are accepted at runtime.
		this.ab80 = (Ab80) ab80;
	}
	/**
	 * @return String
	 */
	public String getBc22du() {
		if (isLazy()) {
			loadLazy();
		}
		return bc22du;
	}
	/**
	 * @param String bc22du
	 */
	public void setBc22du(String bc22du) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.bc22du, bc22du)) {
			informeAlteracao(12);
			
		}
		
		this.bc22du = bc22du;
	}
	/**
	 * @return Integer
	 */
	public Integer getBc22nv() {
		if (isLazy()) {
			loadLazy();
		}
		return bc22nv;
	}
	/**
	 * @param Integer bc22nv
	 */
	public void setBc22nv(Integer bc22nv) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.bc22nv, bc22nv)) {
			informeAlteracao(13);
			
		}
		
		this.bc22nv = bc22nv;
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int idx) throws Exception {
			
		// Reads the 13 base columns starting at idx in propriedades order; idx is the caller's
		// offset of this entity's first column in a possibly joined result set.
		this.bc22id = rs.getLong(idx + 0);
		this.bc22versao = rs.getInteger(idx + 1);
		// Related entities are created as lazy stubs holding only the id, so no extra query runs
		// until one of their accessors is called.
		this.aa65 = new Aa65(rs.getLong(idx + 2), true);
		this.bc22mes = rs.getInteger(idx + 3);
		this.bc22ano = rs.getInteger(idx + 4);
		this.bc22dataest = rs.getDate(idx + 5);
		this.ab50 = new Ab50(rs.getLong(idx + 6), true);
		this.bc22qtpos = rs.getDecimal(idx + 7);
		this.bc22qtneg = rs.getDecimal(idx + 8);
		this.bc22posse = rs.getInteger(idx + 9);
		// Only the ab80 column is null-checked here, so a row without an entity leaves ab80 null
		// instead of a stub with a null id.
		this.ab80 = rs.getLong(idx + 10) == null ? null : new Ab80(rs.getLong(idx + 10), true);
		this.bc22du = rs.getString(idx + 11);
		this.bc22nv = rs.getInteger(idx + 12);
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom columns follow the base ones, so with idx 1 the first custom value is
				// read at 14. The false argument is passed to setCustomFieldValue for each value
				// loaded here.
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(idx + 13 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * A new DAO fetches the full record by id; both the not-found case and any other failure end
	 * up as a MultitecRuntimeException with the message about loading a lazy record and the
	 * original exception as cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec ent = dao.getInstancia(this.getClass(), this.getValorId());
			if (ent == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			ormDuplicarLazy(ent);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next accessor tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The source must be a Bc22, otherwise the cast throws. Fields are copied by reference, so
		// related entity objects and the Decimal and Date values are shared with the fetched
		// instance.
		Bc22 obj = (Bc22) entidade;							
		this.bc22id = obj.bc22id;
		this.bc22versao = obj.bc22versao;
		this.aa65 = obj.aa65;
		this.bc22mes = obj.bc22mes;
		this.bc22ano = obj.bc22ano;
		this.bc22dataest = obj.bc22dataest;
		this.ab50 = obj.ab50;
		this.bc22qtpos = obj.bc22qtpos;
		this.bc22qtneg = obj.bc22qtneg;
		this.bc22posse = obj.bc22posse;
		this.ab80 = obj.ab80;
		this.bc22du = obj.bc22du;
		this.bc22nv = obj.bc22nv;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so it includes slots for any custom fields after the 13
		// base values.
		Object[] ob = new Object[ormGetPropriedades().length];
		
		ob[0] = this.getBc22id();
		ob[1] = this.getBc22versao();
		// Foreign keys are written as the related entity's id, or null when no entity is set.
		ob[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		ob[3] = this.getBc22mes();
		ob[4] = this.getBc22ano();
		// The java.util.Date is converted to java.sql.Date with the same millisecond value for the
		// JDBC layer.
		ob[5] = this.getBc22dataest() == null ? null : new java.sql.Date(this.getBc22dataest().getTime());
		ob[6] = this.getAb50() == null ? null : this.getAb50().getValorId();
		ob[7] = this.getBc22qtpos();
		ob[8] = this.getBc22qtneg();
		ob[9] = this.getBc22posse();
		ob[10] = this.getAb80() == null ? null : this.getAb80().getValorId();
		ob[11] = this.getBc22du();
		ob[12] = this.getBc22nv();
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom values fill positions from 13 on, in the order getCustomFields returns
				// them, matching the read order in ormQueryCreate.
				ob[13 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return ob;
	}
	@Override
	public String getCampoId() {
		return "bc22id";
	}
	@Override
	public Long getValorId() {
		return bc22id;
	}
	@Override
	public void ormSetValorId(Long valorId) {
		this.bc22id = valorId;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "bc22versao";
	}

	@Override
	public void ormSetValorVersao(int valorVersao) {
		// Goes through the setter, so a version change on a record with an id is reported as
		// position 2.
		this.setBc22versao(valorVersao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.bc22versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Without custom fields the shared propriedades array itself is returned; otherwise
		// criaPropriedadesAgrupadas builds the combined list.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "bc_sequence";
	}

	@Override
	public int ormGetIndexId(int inicial) {
		// The id is the first column, so its index equals the starting offset.
		return inicial + 0;
	}
	
	private List<Relacionamento> criaRelacionamentos(){
		// One descriptor per foreign key. Each one ties this table's column to the related table's
		// id column and to the setter the framework calls reflectively to attach the loaded
		// entity.
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento j = new Relacionamento();
			j = new Relacionamento();
			j.setJoinName("aa65");
			j.setEntidadeDoParametro(new Aa65());
			j.setColunaObjeto("bc22empresa");
			j.setColunaParametro("aa65id");
			// getMethod needs the exact declared parameter type, which is why the base classes are
			// named here; a renamed setter or changed signature makes this throw, and it is
			// rethrown as a RuntimeException.
			j.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			relacionamentos.add(j);
			j = new Relacionamento();
			j.setJoinName("ab50");
			j.setEntidadeDoParametro(new Ab50());
			j.setColunaObjeto("bc22item");
			j.setColunaParametro("ab50id");
			j.setMetodo(getClass().getMethod("setAb50", Ab50Base.class));
			relacionamentos.add(j);
			j = new Relacionamento();
			j.setJoinName("ab80");
			j.setEntidadeDoParametro(new Ab80());
			j.setColunaObjeto("bc22ent");
			j.setColunaParametro("ab80id");
			j.setMetodo(getClass().getMethod("setAb80", Ab80Base.class));
			relacionamentos.add(j);
			// Wrapped as unmodifiable because the same list is cached and handed to every caller.
			return Collections.unmodifiableList(relacionamentos);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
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
	public Relacionamento ormGetRelacionamentoByName(String join) throws Exception {
		// carrega a lista de relacionamentos caso nao tenha sido criada
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins) {
			// Names are compared without regard to case, so "AA65" finds the aa65 join; an unknown
			// name returns null.
			if (r.getJoinName().equalsIgnoreCase(join)) {
				return r;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A new list is built on each call, holding only the descriptors marked as cascade joins;
		// it may be empty.
		List<Relacionamento> jc = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				jc.add(r);
			}
		}
		return jc;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj)
            return true;       
        if (null == obj)
            return false;       
        if (getClass() != obj.getClass())
            return false;
        // Equality uses only company id, month, year and item id. Id, version, quantities and the
        // other columns are ignored, so two different rows with the same key compare equal. The
        // other object's values are read through its getters, which can trigger its own lazy load.
        final Bc22 other = (Bc22) obj;
        // Related entities match when both are null, or when both exist and their ids are equal or
        // both null.
        if (aa65 == null) {
         if (other.getAa65() != null) 
            return false;
        } else if ( other.getAa65() == null ) 
            return false;
        else if ( aa65.getValorId() == null ){
            if ( other.getAa65().getValorId() != null )
                return false;
         }else if ( !aa65.getValorId().equals(other.getAa65().getValorId()) ) {
            return false;
        }
        if (bc22mes == null) {
         if (other.getBc22mes() != null) 
            return false;
        } else if ( !bc22mes.equals(other.getBc22mes() ) ) {
            return false;
        }
        if (bc22ano == null) {
         if (other.getBc22ano() != null) 
            return false;
        } else if ( !bc22ano.equals(other.getBc22ano() ) ) {
            return false;
        }
        if (ab50 == null) {
         if (other.getAb50() != null) 
            return false;
        } else if ( other.getAb50() == null ) 
            return false;
        else if ( ab50.getValorId() == null ){
            if ( other.getAb50().getValorId() != null )
                return false;
         }else if ( !ab50.getValorId().equals(other.getAb50().getValorId()) ) {
            return false;
        }
        return true;
	}
	
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		// Hashes the same four key values as equals, so equal objects get equal hashes: company 1,
		// month 3, year 2020 and item 45 build the string "13202045" and return its hash. Nulls
		// add nothing to the string.
		StringBuffer b = new StringBuffer ("");                
         b.append(aa65 != null && aa65.getValorId() != null ? (Object) aa65.getValorId() : "" );
        b.append(bc22mes == null ? "" : bc22mes );
        b.append(bc22ano == null ? "" : bc22ano );
        b.append(ab50 != null && ab50.getValorId() != null ? (Object) ab50.getValorId() : "" );
        return b.toString().hashCode();
	}	
	
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuilder b = new StringBuilder();
		int i = 0;
		// Values come from ormGetValores, so foreign keys appear as ids. Only the base properties
		// are printed, for example "bc22id=5;bc22versao=1;bc22empresa=1;...", and custom fields
		// are left out.
		Object[] valores = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i != 0) {
				b.append(";");
			}
			b.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return b.toString();
	}
	@Override
	public void validar() throws ValidacaoCadastroException {
	
	}
}
