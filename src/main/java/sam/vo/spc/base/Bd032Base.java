/*
 * Maps one row with the columns bd032id, bd032versao, bd032planilha, bd032cta and bd032valor onto
 * an entity that holds its two foreign keys as Bd03 and Ab21 objects. Rows are read by
 * ormQueryCreate, which makes the key columns into lazy stubs, while a lazy instance loads itself
 * through loadLazy when its data is first needed. ormGetPropriedades and ormGetValores give
 * matching metadata and value arrays, with custom fields after the fixed five. Relations are
 * described by a join list built once by reflection and cached.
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
import cadastro.Ab21;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.spc.Bd03;
import sam.vo.spc.Bd032;

public abstract class Bd032Base extends EntidadeMultitec {

	/**
	 * Column metadata; its order must match ormQueryCreate offsets and ormGetValores slots, which
	 * are matched to it by position.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[5];
	/**
	 * Cached join list, filled on the first relation lookup.
	 */
	private List<Relacionamento> joins;

	protected Long  bd032id;
	protected Integer  bd032versao;
	protected Bd03 bd03;
	protected Ab21 ab21;
	protected Decimal  bd032valor;
	

	
	/**
	 * Sets only the id, with version 1; the rest stays null on a lazy instance until loaded.
	 */
	public Bd032Base(Long bd032id, boolean isLazy) {
		super(isLazy);
		propriedades[0] = new PropriedadeVO("bd032id", java.sql.Types.BIGINT);
		propriedades[1] = new PropriedadeVO("bd032versao", java.sql.Types.INTEGER);
		propriedades[2] = new PropriedadeVO("bd032planilha", java.sql.Types.BIGINT);
		propriedades[3] = new PropriedadeVO("bd032cta", java.sql.Types.BIGINT);
		propriedades[4] = new PropriedadeVO("bd032valor", java.sql.Types.DOUBLE);

		this.bd032id = bd032id;
		this.bd032versao = 1;
		
	}

	/**
	 * Does not load, since loadLazy itself needs this id via getValorId.
	 */
	public Long  getBd032id() {
		return this.bd032id;
	}
	public void setBd032id(Long  bd032id) {
		
		this.bd032id = bd032id;
	}
	public Integer  getBd032versao() {
		if (isLazy()) this.loadLazy();
		
		return this.bd032versao;
	}
	public void setBd032versao(Integer  bd032versao) {
		if (this.isLazy()) this.loadLazy();
		// Loading first compares against the stored value; a change is reported only when the
		// record has an id and the value differs, passing 2, the version's one-based place in
		// propriedades.
		if (this.getValorId() != null && !this.isEquals(this.bd032versao, bd032versao)) 
			this.informeAlteracao(2);
		this.bd032versao = bd032versao;
	}
	public Bd03 getBd03() {
		if (this.isLazy()) this.loadLazy();
		
		return this.bd03;
	}
	/**
	 * The Bd03Base parameter type must stay, because criaRelacionamentos finds this setter by that
	 * signature; a non-Bd03 argument fails the cast, and null clears the relation.
	 */
	public void setBd03(Bd03Base bd03) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !this.isEquals(this.bd03, bd03)) 
			this.informeAlteracao(3);
		this.bd03 = (Bd03) bd03;
	}
	public Ab21 getAb21() {
		if (this.isLazy()) this.loadLazy();
		
		return this.ab21;
	}
	/**
	 * The cast to Ab21 rejects other Ab21Base subclasses; 4 is the bd032cta column's one-based
	 * place.
	 */
	public void setAb21(Ab21Base ab21) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !this.isEquals(this.ab21, ab21)) 
			this.informeAlteracao(4);
		this.ab21 = (Ab21) ab21;
	}
	public Decimal  getBd032valor() {
		if (isLazy()) this.loadLazy();
		
		return this.bd032valor;
	}
	public void setBd032valor(Decimal  bd032valor) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !this.isEquals(this.bd032valor, bd032valor)) 
			this.informeAlteracao(5);
		this.bd032valor = bd032valor;
	}
	/**
	 * Performs no checks, so every value passes.
	 */
	public void validar() throws ValidacaoCadastroException {
		
	}
	
	/**
	 * Column offsets follow propriedades; with inicioColuna 3, bd032id is column 3, bd032valor
	 * column 7 and custom fields start at column 8.
	 */
	public void ormQueryCreate(IResultSetControl iterator, int inicioColuna) throws Exception {
		this.bd032id = iterator.getLong(inicioColuna + 0); 
		this.bd032versao = iterator.getInteger(inicioColuna + 1); 
		// The row carries only the key, so each related entity is created lazy.
		this.bd03 = new Bd03(iterator.getLong(inicioColuna + 2), true); 
		this.ab21 = new Ab21(iterator.getLong(inicioColuna + 3), true); 
		this.bd032valor = iterator.getDecimal(inicioColuna + 4); 
				
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) 
			for (int i = 0; i < customFields.length; i++) 
				this.setCustomFieldValue(customFields[i].getNome(), iterator.getObject(inicioColuna + 5 + i, MultiSQLType.NO_TYPED), false); 
		
		
	}
	/**
	 * Loads the record by class and id and copies it in, clearing isLazy only afterwards so a
	 * failure leaves it lazy for a retry. The not-found exception is caught by the same handler
	 * and becomes the cause of the general load error.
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
	 * References are copied, so the related Bd03 and Ab21 objects are shared with the loaded
	 * instance.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidadeLazy) {
		
		Bd032 lazy = (Bd032 ) entidadeLazy;
		
		this.bd032id = lazy.bd032id;
		this.bd032versao = lazy.bd032versao;
		this.bd03 = lazy.bd03;
		this.ab21 = lazy.ab21;
		this.bd032valor = lazy.bd032valor;
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
			for (int i = 0; i < customFields.length; i++) 
				this.setCustomFieldValue(customFields[i].getNome(), lazy.getCustomFieldValue(customFields[i].getNome()), false);
		
	}
	/**
	 * Sized by ormGetPropriedades so custom fields fit after slot 4; related entities contribute
	 * only their ids.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		
		valores[0] = this.getBd032id();
		valores[1] = this.getBd032versao();
		valores[2] = this.getBd03() == null ? null : this.getBd03().getValorId();
		valores[3] = this.getAb21() == null ? null : this.getAb21().getValorId();
		valores[4] = this.getBd032valor();
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
			for (int i = 0; i < customFields.length; i++) 
				valores[5 + i] = this.getCustomFieldValue(customFields[i].getNome());
		
		return valores;
		
	}
	public String getCampoId() {
		return "bd032id";
		
	}
	public Long getValorId() {
		return this.bd032id;
		
	}
	public void ormSetValorId(Long valorID) {
		this.bd032id = valorID;
		
	}
	public String ormGetCampoVersao() {
		return "bd032versao";
		
	}
	/**
	 * Uses the setter, so loading and change reporting apply.
	 */
	public void ormSetValorVersao(int valorVersao) {
		this.setBd032versao(valorVersao);
		
	}
	/**
	 * Unboxes the field directly, throwing NullPointerException on a null version.
	 */
	public int ormGetValorVersao() {
		return this.bd032versao;
		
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
	/**
	 * Bd031Base returns the same sequence name.
	 */
	public String ormGetSequenceName() {
		return "bd_sequence";
		
	}
	public int ormGetIndexId (int coluna ) {
		return ( 0 + coluna ); 
		
	}
	/**
	 * Links bd032planilha to bd03id and bd032cta to ab21id, each with the setter that attaches the
	 * loaded entity; a failed setter lookup is rethrown as RuntimeException and the result is
	 * unmodifiable.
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
			join.setColunaObjeto("bd032planilha");
			join.setColunaParametro("bd03id");
			join.setMetodo(this.getClass().getMethod("setBd03", Bd03Base.class));
			relacionamentos.add(join);
			
			// ab21
			join = new Relacionamento();
			join.setJoinName("ab21");
			join.setEntidadeDoParametro(new Ab21());
			join.setColunaObjeto("bd032cta");
			join.setColunaParametro("ab21id");
			join.setMetodo(this.getClass().getMethod("setAb21", Ab21Base.class));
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
	 * Returns null, not an empty list.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		return null;
		
	}
	/**
	 * Case-insensitive name match, so "AB21" finds the ab21 join; null when none matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String jName) throws Exception {
		if (this.joins == null) this.joins = this.criaRelacionamentos();
		
		for (Relacionamento relacionamento : this.joins) 
			if (relacionamento.getJoinName().equalsIgnoreCase(jName))
				return relacionamento;
		
		return null;
		
	}
	/**
	 * Returns a new list on each call, filtered by isCascadeJoin.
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
	 * Only the related Bd03 and Ab21 ids are compared, so records with different bd032id or
	 * bd032valor but the same planilha and cta are equal; the other object's getters load it if
	 * lazy.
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
		Bd032 ext = (Bd032 ) obj;
		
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
		if (this.ab21 == null) { 
			if (ext.getAb21() != null) { 
				return false; 
			} 
		} else if (ext.getAb21() == null) { 
			return false; 
		} else if (ab21.getValorId() == null) { 
			if (ext.getAb21().getValorId() != null) { 
				return false; 
			} 
		} else if (!this.ab21.getValorId().equals(ext.getAb21().getValorId())) { 
			return false; 
		} 
		return true;
	}
	/**
	 * Joins both ids as text to match equals; ids 5 and 40 give "540", as do 54 and 0, which is
	 * only a collision.
	 */
	public int hashCode() {
		if (this.isLazy()) this.loadLazy();
		StringBuffer code = new StringBuffer(""); 
		
		code.append(this.bd03 == null || this.bd03.getValorId() == null ? "" : this.bd03.getValorId());
		code.append(this.ab21 == null || this.ab21.getValorId() == null ? "" : this.ab21.getValorId());
		return code.toString().hashCode();
		
	}
	/**
	 * Prints only the five fixed properties, omitting custom fields, for example
	 * "bd032id=9;bd032versao=2;bd032planilha=5;bd032cta=40;bd032valor=null".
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
