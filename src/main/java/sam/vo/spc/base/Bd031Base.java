/*
 * Maps one row with the columns bd031id, bd031versao, bd031planilha, bd031cc and bd031valor onto
 * an entity that holds its two foreign keys as Bd03 and Ab20 objects. ormQueryCreate fills the
 * fields by column offset and turns the key columns into lazy stubs. A lazy instance fills itself
 * through loadLazy on its first use by most getters and setters, equals, hashCode or toString.
 * ormGetPropriedades and ormGetValores return parallel arrays, with any custom fields after the
 * fixed five, and the join list is built once by reflection.
 */
package sam.vo.spc.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.spc.Bd03;
import sam.vo.spc.Bd031;

public abstract class Bd031Base extends EntidadeMultitec {

	/**
	 * Column metadata in the order id, version, planilha, cc, valor; ormQueryCreate offsets and
	 * ormGetValores slots are matched to it by position, so all three must change together.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[5];
	/**
	 * Relation list, built on first use by any of the three relation lookups below and reused
	 * afterwards.
	 */
	private List<Relacionamento> joins;

	protected Long  bd031id;
	protected Integer  bd031versao;
	protected Bd03 bd03;
	protected Ab20 ab20;
	protected Decimal  bd031valor;
	

	
	/**
	 * Only the id is set and the version starts at 1; a lazy instance keeps its other fields null
	 * until loadLazy copies them in.
	 */
	public Bd031Base(Long bd031id, boolean isLazy) {
		super(isLazy);
		propriedades[0] = new PropriedadeVO("bd031id", java.sql.Types.BIGINT);
		propriedades[1] = new PropriedadeVO("bd031versao", java.sql.Types.INTEGER);
		propriedades[2] = new PropriedadeVO("bd031planilha", java.sql.Types.BIGINT);
		propriedades[3] = new PropriedadeVO("bd031cc", java.sql.Types.BIGINT);
		propriedades[4] = new PropriedadeVO("bd031valor", java.sql.Types.DOUBLE);

		this.bd031id = bd031id;
		this.bd031versao = 1;
		
	}

	/**
	 * Reads the field without loading, because loadLazy needs the id through getValorId to find
	 * the row.
	 */
	public Long  getBd031id() {
		return this.bd031id;
	}
	public void setBd031id(Long  bd031id) {
		
		this.bd031id = bd031id;
	}
	public Integer  getBd031versao() {
		if (isLazy()) this.loadLazy();
		
		return this.bd031versao;
	}
	public void setBd031versao(Integer  bd031versao) {
		if (this.isLazy()) this.loadLazy();
		// Loading first makes the comparison see the stored value rather than the empty stub; the
		// change is reported only for a record that already has an id and only when the value
		// differs, with 2 as the one-based position of the version in propriedades.
		if (this.getValorId() != null && !this.isEquals(this.bd031versao, bd031versao)) 
			this.informeAlteracao(2);
		this.bd031versao = bd031versao;
	}
	public Bd03 getBd03() {
		if (this.isLazy()) this.loadLazy();
		
		return this.bd03;
	}
	/**
	 * Declared with Bd03Base because criaRelacionamentos looks this setter up by that exact
	 * signature; the cast means any other Bd03Base subclass throws ClassCastException, while null
	 * passes and clears the relation.
	 */
	public void setBd03(Bd03Base bd03) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !this.isEquals(this.bd03, bd03)) 
			this.informeAlteracao(3);
		this.bd03 = (Bd03) bd03;
	}
	public Ab20 getAb20() {
		if (this.isLazy()) this.loadLazy();
		
		return this.ab20;
	}
	public void setAb20(Ab20Base ab20) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !this.isEquals(this.ab20, ab20)) 
			this.informeAlteracao(4);
		this.ab20 = (Ab20) ab20;
	}
	public Decimal  getBd031valor() {
		if (isLazy()) this.loadLazy();
		
		return this.bd031valor;
	}
	public void setBd031valor(Decimal  bd031valor) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !this.isEquals(this.bd031valor, bd031valor)) 
			this.informeAlteracao(5);
		this.bd031valor = bd031valor;
	}
	/**
	 * No checks are made, so any values, nulls included, pass.
	 */
	public void validar() throws ValidacaoCadastroException {
		
	}
	
	/**
	 * Reads five fixed columns from inicioColuna on, then one per custom field; with inicioColuna
	 * 1, bd031id is column 1, bd031valor column 5 and the first custom field column 6.
	 */
	public void ormQueryCreate(IResultSetControl iterator, int inicioColuna) throws Exception {
		this.bd031id = iterator.getLong(inicioColuna + 0); 
		this.bd031versao = iterator.getInteger(inicioColuna + 1); 
		// Only the key comes from this row, so each related record is a lazy stub that loads on
		// its own first use.
		this.bd03 = new Bd03(iterator.getLong(inicioColuna + 2), true); 
		this.ab20 = new Ab20(iterator.getLong(inicioColuna + 3), true); 
		this.bd031valor = iterator.getDecimal(inicioColuna + 4); 
				
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) 
			for (int i = 0; i < customFields.length; i++) 
				this.setCustomFieldValue(customFields[i].getNome(), iterator.getObject(inicioColuna + 5 + i, MultiSQLType.NO_TYPED), false); 
		
		
	}
	/**
	 * Fetches the full record by class and id and copies it in; isLazy is cleared only after the
	 * copy, so a failed load leaves the instance lazy and the next access retries. The not-found
	 * exception is raised inside the try, so callers receive it as the cause of the general load
	 * error.
	 */
	private void loadLazy() {
		
		try {
			
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec instancia = dao.getInstancia(this.getClass(), this.getValorId());
			
			if (instancia == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			
			this.ormDuplicarLazy(instancia);
			this.isLazy = false;
			
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
		
	}
	/**
	 * Fields are copied by reference, so the related Bd03 and Ab20 objects are shared with the
	 * loaded instance.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidadeLazy) {
		
		Bd031 lazy = (Bd031 ) entidadeLazy;
		
		this.bd031id = lazy.bd031id;
		this.bd031versao = lazy.bd031versao;
		this.bd03 = lazy.bd03;
		this.ab20 = lazy.ab20;
		this.bd031valor = lazy.bd031valor;
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
			for (int i = 0; i < customFields.length; i++) 
				this.setCustomFieldValue(customFields[i].getNome(), lazy.getCustomFieldValue(customFields[i].getNome()), false);
		
	}
	/**
	 * The length comes from ormGetPropriedades, so it covers custom fields; related entities are
	 * reduced to their ids to fill the BIGINT key slots.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		
		valores[0] = this.getBd031id();
		valores[1] = this.getBd031versao();
		valores[2] = this.getBd03() == null ? null : this.getBd03().getValorId();
		valores[3] = this.getAb20() == null ? null : this.getAb20().getValorId();
		valores[4] = this.getBd031valor();
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
			for (int i = 0; i < customFields.length; i++) 
				valores[5 + i] = this.getCustomFieldValue(customFields[i].getNome());
		
		return valores;
		
	}
	public String getCampoId() {
		return "bd031id";
		
	}
	public Long getValorId() {
		return this.bd031id;
		
	}
	public void ormSetValorId(Long valorID) {
		this.bd031id = valorID;
		
	}
	public String ormGetCampoVersao() {
		return "bd031versao";
		
	}
	/**
	 * Goes through the setter, so a lazy instance loads and the change is reported under the same
	 * conditions as any other edit.
	 */
	public void ormSetValorVersao(int valorVersao) {
		this.setBd031versao(valorVersao);
		
	}
	/**
	 * Reads the field directly and unboxes it, so a null version throws NullPointerException.
	 */
	public int ormGetValorVersao() {
		return this.bd031versao;
		
	}
	/**
	 * Without custom fields the instance's own array is returned, not a copy.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
			return this.criaPropriedadesAgrupadas(propriedades);
		
		return propriedades;
	}
	public String ormGetSequenceName() {
		return "bd_sequence";
		
	}
	/**
	 * The id offset is the given column, unshifted.
	 */
	public int ormGetIndexId (int coluna ) {
		return ( 0 + coluna ); 
		
	}
	/**
	 * Each join ties a local key column to the related entity's id column and names the setter
	 * that attaches the loaded entity; a failed setter lookup is rethrown as RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		
		try {
			
			Relacionamento join = null; 
			
			join = new Relacionamento();
			
			// bd03
			join = new Relacionamento();
			join.setJoinName("bd03");
			join.setEntidadeDoParametro(new Bd03());
			join.setColunaObjeto("bd031planilha");
			join.setColunaParametro("bd03id");
			join.setMetodo(this.getClass().getMethod("setBd03", Bd03Base.class));
			relacionamentos.add(join);
			
			// ab20
			join = new Relacionamento();
			join.setJoinName("ab20");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("bd031cc");
			join.setColunaParametro("ab20id");
			join.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
			relacionamentos.add(join);
			
			return Collections.unmodifiableList(relacionamentos);
			
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		} 
		
	}
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) this.joins = this.criaRelacionamentos();
		return this.joins;
		
	}
	/**
	 * Returns null rather than an empty list, so callers must check for it.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		return null;
		
	}
	/**
	 * Names are compared ignoring case, so "BD03" finds the bd03 join; null means no match.
	 */
	public Relacionamento ormGetRelacionamentoByName(String jName) throws Exception {
		if (this.joins == null) this.joins = this.criaRelacionamentos();
		
		for (Relacionamento relacionamento : this.joins) 
			if (relacionamento.getJoinName().equalsIgnoreCase(jName))
				return relacionamento;
		
		return null;
		
	}
	/**
	 * Builds a fresh list on each call, holding only joins whose isCascadeJoin is true.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) this.joins = this.criaRelacionamentos();
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		
		for (Relacionamento relacionamento : this.joins) 
			if (relacionamento.isCascadeJoin())
				list.add(relacionamento);
		
		return list;
		
	}
	/**
	 * Equality uses only the ids of the related Bd03 and Ab20, not bd031id or bd031valor, so two
	 * rows with the same planilha and cc are equal; the other object is read through getters,
	 * which load it too.
	 */
	public boolean equals(final Object obj) {
		if (this.isLazy()) this.loadLazy();
		
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Bd031 ext = (Bd031 ) obj;
		
		if (this.bd03 == null) { 
			if (ext.getBd03() != null) { 
				return false; 
			} 
		} else if (ext.getBd03() == null) { 
			return false; 
		} else if (bd03.getValorId() == null) { 
			if (ext.getBd03().getValorId() != null) { 
				return false; 
			} 
		} else if (!this.bd03.getValorId().equals(ext.getBd03().getValorId())) { 
			return false; 
		} 
		if (this.ab20 == null) { 
			if (ext.getAb20() != null) { 
				return false; 
			} 
		} else if (ext.getAb20() == null) { 
			return false; 
		} else if (ab20.getValorId() == null) { 
			if (ext.getAb20().getValorId() != null) { 
				return false; 
			} 
		} else if (!this.ab20.getValorId().equals(ext.getAb20().getValorId())) { 
			return false; 
		} 
		return true;
	}
	/**
	 * Concatenates the two related ids as text, which stays consistent with equals; bd03 id 12
	 * with ab20 id 3 gives "123", as do ids 1 and 23, which is only a collision.
	 */
	public int hashCode() {
		if (this.isLazy()) this.loadLazy();
		StringBuffer code = new StringBuffer(""); 
		
		code.append(this.bd03 == null || this.bd03.getValorId() == null ? "" : this.bd03.getValorId());
		code.append(this.ab20 == null || this.ab20.getValorId() == null ? "" : this.ab20.getValorId());
		return code.toString().hashCode();
		
	}
	/**
	 * Walks only the five fixed properties, so custom-field values are left out, giving for
	 * example "bd031id=7;bd031versao=1;bd031planilha=12;bd031cc=3;bd031valor=null".
	 */
	public String toString() {
		if (this.isLazy()) this.loadLazy();
		StringBuilder sbProp = new StringBuilder();
		
		int i = 0;
		Object[] objetos = this.ormGetValores();
		for (PropriedadeVO prop : this.propriedades) { 
			if (i != 0) sbProp.append(";"); 
			sbProp.append(prop.getNome()).append("=").append(objetos[i]);
			i++;
		} 
		
		return sbProp.toString(); 
		
	}
}
