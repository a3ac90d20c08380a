/*
 * Maps one row of the table named in the header comment to a persistable object, with typed fields
 * for its ten columns; four of those columns are foreign keys held as related entity objects. An
 * instance can start lazy, holding only its id. Most accessors, and equals, hashCode and toString,
 * then fetch the full row through EntidadeMultitecDAO and copy it in via ormDuplicarLazy. Rows are
 * read by ormQueryCreate and exported by ormGetValores, both in the order of the propriedades
 * array, with any custom fields after the ten fixed columns. Setters report changes to the base
 * class, and join metadata is built once per instance on first request.
 */
package sam.vo.spv.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab36;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.spv.Cc10;
import sam.vo.srf.Ea01;
import sam.vo.srf.base.Ea01Base;

/*******************************************************************************
 * Classe VO: Cc10Base
 * Atributos do BD: cc10id | cc10versao | cc10empresa | cc10docdev | cc10un | cc10vlracerto | cc10vlrdev | cc10consumidor | cc10rep | cc10obs
 * Primary Key: cc10id
 *******************************************************************************/
public abstract class Cc10Base extends EntidadeMultitec {

	/**
	 * The index order here is a contract for ormQueryCreate offsets, ormGetValores slots, toString
	 * and the informeAlteracao numbers. Each setter passes its column's index plus one, so
	 * cc10versao at index 1 reports 2 and cc10obs at index 9 reports 10.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("cc10id", java.sql.Types.BIGINT),
		new PropriedadeVO("cc10versao", java.sql.Types.INTEGER),
		new PropriedadeVO("cc10empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("cc10docdev", java.sql.Types.BIGINT),
		new PropriedadeVO("cc10un", java.sql.Types.BIGINT),
		new PropriedadeVO("cc10vlracerto", java.sql.Types.DOUBLE),
		new PropriedadeVO("cc10vlrdev", java.sql.Types.DOUBLE),
		new PropriedadeVO("cc10consumidor", java.sql.Types.VARCHAR),
		new PropriedadeVO("cc10rep", java.sql.Types.BIGINT),
		new PropriedadeVO("cc10obs", java.sql.Types.VARCHAR),
	};


	/**
	 * Cached join list, null until the first relationship lookup builds it with
	 * criaRelacionamentos; it belongs to this instance only.
	 */
	private List<Relacionamento> joins;
	
	protected Long cc10id;
	protected Integer cc10versao;
	/**
	 * The cc10empresa, cc10docdev, cc10un and cc10rep columns are held as related objects rather
	 * than raw ids; ormGetValores exports only their ids.
	 */
	protected Aa65 aa65;
	protected Ea01 ea01;
	protected Ab36 ab36;
	protected Decimal cc10vlracerto;
	protected Decimal cc10vlrdev;
	protected String cc10consumidor;
	protected Ab80 ab80;
	protected String cc10obs;

	/**
	 * The version starts at 1; with lazy true, the other fields stay null until the first access
	 * that calls loadLazy.
	 */
	public Cc10Base(Long tbPrimaryKey, boolean lazy) {
		super(lazy);
		this.cc10id = tbPrimaryKey;
		this.cc10versao = 1;
	}

	/**
	 * Reads the id without loading, because loadLazy needs the id to find the row.
	 */
	public Long getCc10id() {
		return this.cc10id;
	}

	/**
	 * Unlike the other setters, it neither loads nor calls informeAlteracao.
	 */
	public void setCc10id(Long value) {
		this.cc10id = value;
	}

	public Integer getCc10versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.cc10versao;
	}
	/**
	 * Loading must come before the assignment. Otherwise a later loadLazy would copy the stored
	 * row over the new value, and the comparison would run against an unloaded field. A change is
	 * reported only when the object has an id and isEquals finds that the values differ.
	 */
	public void setCc10versao(Integer value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.cc10versao, value)))
			super.informeAlteracao(2);
		this.cc10versao = value;
		
	}

	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa65;
	}
	/**
	 * Accepts the base type and then casts it, so an Aa65Base that is not an Aa65 throws
	 * ClassCastException; setEa01, setAb36 and setAb80 behave the same way.
	 */
	public void setAa65(Aa65Base value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.aa65, value)))
			super.informeAlteracao(3);
		this.aa65 = (Aa65) value;
		
	}

	public Ea01 getEa01() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea01;
	}
	public void setEa01(Ea01Base value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ea01, value)))
			super.informeAlteracao(4);
		this.ea01 = (Ea01) value;
		
	}

	public Ab36 getAb36() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab36;
	}
	public void setAb36(Ab36Base value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab36, value)))
			super.informeAlteracao(5);
		this.ab36 = (Ab36) value;
		
	}

	public Decimal getCc10vlracerto() {
		if (isLazy()) {
			loadLazy();
		}
		return this.cc10vlracerto;
	}
	public void setCc10vlracerto(Decimal value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.cc10vlracerto, value)))
			super.informeAlteracao(6);
		this.cc10vlracerto = value;
		
	}

	public Decimal getCc10vlrdev() {
		if (isLazy()) {
			loadLazy();
		}
		return this.cc10vlrdev;
	}
	public void setCc10vlrdev(Decimal value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.cc10vlrdev, value)))
			super.informeAlteracao(7);
		this.cc10vlrdev = value;
		
	}

	public String getCc10consumidor() {
		if (isLazy()) {
			loadLazy();
		}
		return this.cc10consumidor;
	}
	public void setCc10consumidor(String value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.cc10consumidor, value)))
			super.informeAlteracao(8);
		this.cc10consumidor = value;
		
	}

	public Ab80 getAb80() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab80;
	}
	public void setAb80(Ab80Base value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab80, value)))
			super.informeAlteracao(9);
		this.ab80 = (Ab80) value;
		
	}

	public String getCc10obs() {
		if (isLazy()) {
			loadLazy();
		}
		return this.cc10obs;
	}
	public void setCc10obs(String value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.cc10obs, value)))
			super.informeAlteracao(10);
		this.cc10obs = value;
		
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Reads the fixed columns from colPosition onward and the custom fields after them. With
	 * colPosition 5, cc10id comes from column 5, cc10obs from 14 and the first custom field from
	 * 15. Related objects are created lazy, holding only the key.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int colPosition) throws Exception {
		
		this.cc10id = rs.getLong(colPosition + 0);
		
		this.cc10versao = rs.getInteger(colPosition + 1);
		
		this.aa65 = new Aa65(rs.getLong(colPosition + 2), true);

		this.ea01 = new Ea01(rs.getLong(colPosition + 3), true);

		// A null cc10un or cc10rep column gives a null relation rather than a lazy object.
		this.ab36 = (rs.getLong(colPosition + 4) == null) ? null : new Ab36(rs.getLong(colPosition + 4), true);
		
		this.cc10vlracerto = rs.getDecimal(colPosition + 5);
		
		this.cc10vlrdev = rs.getDecimal(colPosition + 6);
		
		this.cc10consumidor = rs.getString(colPosition + 7);
		
		this.ab80 = (rs.getLong(colPosition + 8) == null) ? null : new Ab80(rs.getLong(colPosition + 8), true);

		this.cc10obs = rs.getString(colPosition + 9);
		
		PropriedadeCustom[] props = super.getCustomFields(getClass());
		if(props != null){
		 for(int i = 0; i < props.length; i++) {
			 setCustomFieldValue(
				   props[i].getNome(), // nome
				  rs.getObject(colPosition + 10 + i, MultiSQLType.NO_TYPED), // valor
				  false
				  	);
		 }
		}
	}

	/**
	 * Método que carrega um objeto Lazy (objeto ligth) para um objeto dito completo.<br>
	 * Este método é invocado automaticamente quando o objeto ainda esta LAZY, ou seja, ainda não foi carregado.<br>
	 */
	private void loadLazy(){
		// Fetches a fresh copy of this row by class and id and copies its fields in. The flag is
		// cleared only after the copy succeeds, so a failed load leaves the object lazy and the
		// next access tries again. Exceptions from the lookup or the copy are rethrown wrapped in
		// MultitecRuntimeException.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec temp = dao.getInstancia(getClass(), getValorId());
			if(temp == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(temp);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec tipo) {
		// Requires a Cc10 argument, and assigns its references directly, so the related objects
		// and values are shared with it.
		Cc10 vo = (Cc10) tipo;
		this.cc10id = vo.cc10id;
		this.cc10versao = vo.cc10versao;		this.aa65 = vo.aa65;		this.ea01 = vo.ea01;		this.ab36 = vo.ab36;		this.cc10vlracerto = vo.cc10vlracerto;		this.cc10vlrdev = vo.cc10vlrdev;		this.cc10consumidor = vo.cc10consumidor;		this.ab80 = vo.ab80;		this.cc10obs = vo.cc10obs;
		PropriedadeCustom[] props = super.getCustomFields(getClass());
		if(props != null){
		 for(int i = 0; i < props.length; i++) {
			 setCustomFieldValue(props[i].getNome(), vo.getCustomFieldValue(props[i].getNome()), false);
		 }
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which includes custom fields when any exist, so slot 10 +
		// i holds custom field i. Each getter may trigger loadLazy, and each related object is
		// reduced to its id, or null when the relation is null.
		Object[] aValues = new Object[ormGetPropriedades().length];
		
		aValues[0] = getCc10id();
		
		aValues[1] = getCc10versao();
		
		aValues[2] = (getAa65() == null) ? null : getAa65().getValorId();
		
		aValues[3] = (getEa01() == null) ? null : getEa01().getValorId();
		
		aValues[4] = (getAb36() == null) ? null : getAb36().getValorId();
		
		aValues[5] = getCc10vlracerto();
		
		aValues[6] = getCc10vlrdev();
		
		aValues[7] = getCc10consumidor();
		
		aValues[8] = (getAb80() == null) ? null : getAb80().getValorId();
		
		aValues[9] = getCc10obs();
		
		PropriedadeCustom[] props = super.getCustomFields(getClass());
		if(props != null){
		 for(int i = 0; i < props.length; i++) {
			 aValues[10 + i] = getCustomFieldValue(props[i].getNome());
		 }
		}
		return aValues;
	}

	@Override
	public String getCampoId() {
		return "cc10id";
	}

	@Override
	public Long getValorId() {
		return this.cc10id;
	}

	@Override
	public void ormSetValorId(Long value) {
		this.cc10id = value;
	}

	@Override
	public String ormGetCampoVersao() {
		return "cc10versao";
	}

	@Override
	public void ormSetValorVersao(int value) {
		// Goes through the setter, so when the id is set, a new version counts as a change via
		// informeAlteracao(2).
		setCc10versao(value);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without loading and unboxes it, so it throws
		// NullPointerException if cc10versao is null. On an unloaded lazy instance it returns the
		// constructor's 1.
		return this.cc10versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, returns the array that criaPropriedadesAgrupadas builds from the
		// fixed properties; without them, returns the fixed array itself.
		if(super.getCustomFields(getClass()) != null){
			return criaPropriedadesAgrupadas(this.propriedades);
		} else {
		return this.propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "cc_sequence";
	}

	@Override
	public int ormGetIndexId(int maxPropriedadesCustomTabela) {
		// The 0 is cc10id's slot in propriedades, shifted by the count passed in.
		return 0 + maxPropriedadesCustomTabela;
	}

	/**
	 * Describes each foreign key as a join: the column on this table, the id column of the related
	 * table, an empty entity of that type, and the setter to call, found by reflection. A missing
	 * setter surfaces as RuntimeException, and the returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		 List<Relacionamento> list = new ArrayList<Relacionamento>(4);
		Relacionamento obj = null;
		try {

			// Relacionamentos Simples
			obj = new Relacionamento();

			// Configuracao aa65
			obj = new Relacionamento();
			obj.setJoinName("aa65");
			obj.setEntidadeDoParametro(new Aa65());
			obj.setColunaObjeto("cc10empresa");
			obj.setColunaParametro("aa65id");
			obj.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			list.add(obj);

			// Configuracao ea01
			obj = new Relacionamento();
			obj.setJoinName("ea01");
			obj.setEntidadeDoParametro(new Ea01());
			obj.setColunaObjeto("cc10docdev");
			obj.setColunaParametro("ea01id");
			obj.setMetodo(this.getClass().getMethod("setEa01", new Class[] { Ea01Base.class }));
			list.add(obj);

			// Configuracao ab36
			obj = new Relacionamento();
			obj.setJoinName("ab36");
			obj.setEntidadeDoParametro(new Ab36());
			obj.setColunaObjeto("cc10un");
			obj.setColunaParametro("ab36id");
			obj.setMetodo(this.getClass().getMethod("setAb36", new Class[] { Ab36Base.class }));
			list.add(obj);

			// Configuracao ab80
			obj = new Relacionamento();
			obj.setJoinName("ab80");
			obj.setEntidadeDoParametro(new Ab80());
			obj.setColunaObjeto("cc10rep");
			obj.setColunaParametro("ab80id");
			obj.setMetodo(this.getClass().getMethod("setAb80", new Class[] { Ab80Base.class }));
			list.add(obj);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(list);
	}

	/**
	 * Recupera a lista de relacionamentos da entidade
	 * 
	 * @see sam.types.EntidadeMultitec#ormGetAllRelacionamentos()
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on the first call and reused afterwards by this instance.
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Recupera o relacionamento conforme o nome do mesmo
	 * 
	 * @see sam.types.EntidadeMultitec#ormGetRelacionamentoByName(java.lang.String)
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		for(Relacionamento rel : this.joins){
			// Matching ignores case, so "AB36" finds the ab36 join; an unknown name gives null.
			if(rel.getJoinName().equalsIgnoreCase(joinName)){
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		// Returns a new list on each call, holding only the joins flagged for cascade; the list
		// may be empty.
		List<Relacionamento> listCascade = new ArrayList<Relacionamento>();
		for(Relacionamento rel : this.joins){
			if(rel.isCascadeJoin()){
				listCascade.add(rel);
			}
		}
		return listCascade;
	}

	@Override
	public boolean equals(Object obj) {
		
		// Loading happens first, so calling equals on a lazy instance whose row is missing throws
		// MultitecRuntimeException.
		if (isLazy()) {
			loadLazy();
		}
		
		if (this == obj) {
			return true;
		} else if (null == obj) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		}
		
		return false;
	}

	@Override
	public int hashCode() {
		
		if (isLazy()) {
			loadLazy();
		}
		
		
		// After loading, delegates to the inherited hashCode.
		return super.hashCode();
	}

	@Override
	public String toString() {
		
		if (isLazy()) {
			loadLazy();
		}
		
		// Walks only the fixed propriedades, so custom fields in valores are left out. The output
		// has the form cc10id=5;cc10versao=1;… with related objects shown by their id.
		int i = 0;
		StringBuilder strReturn = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i != 0) {
				strReturn.append(";");
			}
			strReturn.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}

		return strReturn.toString();
	}

}
