/*
 * Ea0122Base maps one database row with ten fixed columns plus any custom fields onto an
 * EntidadeMultitec entity. ormQueryCreate reads columns in the order of the propriedades array,
 * and ormGetValores writes them back in that same order. A lazy instance holds only its id until a
 * getter, setter, equals, hashCode or toString calls loadLazy, which fetches the full record
 * through the DAO and copies it in with ormDuplicarLazy. Setters other than the id setter report
 * changed fields through informeAlteracao once an id exists. The single relationship links
 * ea0122doc to Ea012's id and is built once, then cached in joins.
 */
package sam.vo.srf.base;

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
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0122;

public abstract class Ea0122Base extends EntidadeMultitec {
	
	/**
	 * Array positions are the column positions used by ormQueryCreate, ormGetValores and toString.
	 * Each setter passes its index plus one to informeAlteracao; for example, versao at index 1
	 * passes 2. The ea0122doc column is stored in the ea012 field as that entity's id.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ea0122id",Types.BIGINT),
		new PropriedadeVO("ea0122versao",Types.INTEGER),
		new PropriedadeVO("ea0122doc",Types.BIGINT),
		new PropriedadeVO("ea0122tipo",Types.INTEGER),
		new PropriedadeVO("ea0122uf",Types.VARCHAR),
		new PropriedadeVO("ea0122num",Types.VARCHAR),
		new PropriedadeVO("ea0122autbanc",Types.VARCHAR),
		new PropriedadeVO("ea0122valor",Types.DOUBLE),
		new PropriedadeVO("ea0122dtvcto",Types.DATE),
		new PropriedadeVO("ea0122dtpgto",Types.DATE)
	};
	
	/**
	 * Built on first use by criaRelacionamentos and shared by the three relationship lookups
	 * below.
	 */
	private List<Relacionamento> joins;
	
	protected Long ea0122id;
	protected Integer ea0122versao;
	protected Ea012 ea012;
	protected Integer ea0122tipo;
	protected String ea0122uf;

	protected String ea0122num;

	protected String ea0122autbanc;
	protected Decimal ea0122valor;
	protected Date ea0122dtvcto;
	protected Date ea0122dtpgto;
	
	/**
	 * Only the id is set here, and the version starts at 1. When isLazy is true, the other fields
	 * stay unset until loadLazy runs.
	 */
	public Ea0122Base(Long ea0122id, boolean isLazy) {
		super(isLazy);
		this.ea0122id = ea0122id;
		this.ea0122versao = 1;
	}
	
	// GETTER E SETTERS
	
	public Long getEa0122id(){
		// Reads the field without loading, because loadLazy itself needs the id to find the
		// record.
		return this.ea0122id;
	}
	
	public void setEa0122id(Long ea0122id){
		this.ea0122id = ea0122id;
	}
	
	public Integer getEa0122versao(){
		if(isLazy())
			loadLazy();
		return this.ea0122versao;
	}
	
	public void setEa0122versao(Integer ea0122versao){
		if(isLazy())
			loadLazy();
		// Loading first means the comparison is against the stored value rather than an unloaded
		// null. A change is reported only for a record with an id, and only when isEquals finds
		// the values different.
		if(this.getValorId()!=null && !isEquals(this.ea0122versao,ea0122versao))
			informeAlteracao(2);
		this.ea0122versao = ea0122versao;
	}
	
	public Ea012 getEa012(){
		if(isLazy())
			loadLazy();
		return this.ea012;
	}
	
	/**
	 * The parameter type must stay Ea012Base because criaRelacionamentos finds this method by
	 * reflection with that signature. The cast below requires the argument to actually be an
	 * Ea012.
	 */
	public void setEa012(Ea012Base ea012){
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ea012,ea012))
			informeAlteracao(3);
		this.ea012 = (Ea012)ea012;
	}
	
	public Integer getEa0122tipo(){
		if(isLazy())
			loadLazy();
		return this.ea0122tipo;
	}
	
	public void setEa0122tipo(Integer ea0122tipo){
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ea0122tipo,ea0122tipo))
			informeAlteracao(4);
		this.ea0122tipo = ea0122tipo;
	}
	
	public String getEa0122uf(){
		if(isLazy())
			loadLazy();
		return this.ea0122uf;
	}
	
	public void setEa0122uf(String ea0122uf){
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ea0122uf,ea0122uf))
			informeAlteracao(5);
		this.ea0122uf = ea0122uf;
	}
	
	public String getEa0122num(){
		if(isLazy())
			loadLazy();
		return this.ea0122num;
	}
	
	public void setEa0122num(String ea0122num){
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ea0122num,ea0122num))
			informeAlteracao(6);
		this.ea0122num = ea0122num;
	}
	
	public String getEa0122autbanc(){
		if(isLazy())
			loadLazy();
		return this.ea0122autbanc;
	}
	
	public void setEa0122autbanc(String ea0122autbanc){
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ea0122autbanc,ea0122autbanc))
			informeAlteracao(7);
		this.ea0122autbanc = ea0122autbanc;
	}
	
	public Decimal getEa0122valor(){
		if(isLazy())
			loadLazy();
		return this.ea0122valor;
	}
	
	public void setEa0122valor(Decimal ea0122valor){
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ea0122valor,ea0122valor))
			informeAlteracao(8);
		this.ea0122valor = ea0122valor;
	}
	
	public Date getEa0122dtvcto(){
		if(isLazy())
			loadLazy();
		return this.ea0122dtvcto;
	}
	
	public void setEa0122dtvcto(Date ea0122dtvcto){
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ea0122dtvcto,ea0122dtvcto))
			informeAlteracao(9);
		this.ea0122dtvcto = ea0122dtvcto;
	}
	
	public Date getEa0122dtpgto(){
		if(isLazy())
			loadLazy();
		return this.ea0122dtpgto;
	}
	
	public void setEa0122dtpgto(Date ea0122dtpgto){
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ea0122dtpgto,ea0122dtpgto))
			informeAlteracao(10);
		this.ea0122dtpgto = ea0122dtpgto;
	}
	
	
	// MÉTODOS ORM

	@Override
	public void ormQueryCreate(IResultSetControl rs, int startAt)throws Exception {
		// Columns begin at startAt and follow the propriedades order, so ea0122valor is read from
		// startAt + 7.
		this.ea0122id = rs.getLong(startAt +0);
		this.ea0122versao = rs.getInteger(startAt +1);
		// Only the referenced id is known here, so a lazy Ea012 is created; its other fields load
		// on first access.
		this.ea012 = new Ea012(rs.getLong(startAt +2),true);
		this.ea0122tipo = rs.getInteger(startAt +3);
		this.ea0122uf = rs.getString(startAt +4);
		this.ea0122num = rs.getString(startAt +5);
		this.ea0122autbanc = rs.getString(startAt +6);
		this.ea0122valor = rs.getDecimal(startAt +7);
		this.ea0122dtvcto = rs.getDate(startAt +8);
		this.ea0122dtpgto = rs.getDate(startAt +9);
		
		PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
		if (cf != null) {
			for (int i = 0; i < cf.length; i++) {
				// Custom columns follow the ten fixed ones. With startAt 1 and two custom fields,
				// they are read from columns 11 and 12.
				Object object = rs.getObject(startAt + 10 + i,MultiSQLType.NO_TYPED);
				this.setCustomFieldValue(cf[i].getNome(), object, false);
			}
		}
	}
	
	private void loadLazy(){
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// The record is looked up by this object's concrete class and id.
			EntidadeMultitec e = dao.getInstancia(this.getClass(), this.getValorId());
			if(e==null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			ormDuplicarLazy(e);
			this.isLazy = false;
		} catch (Exception e) {
			// This also catches the not-found exception thrown above, so both failures reach the
			// caller with this message and the original as the cause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec e) {
		// The DAO was asked for this.getClass(), so the result is expected to be the Ea0122
		// subclass.
		Ea0122 obj = (Ea0122)e;
		this.ea0122id = obj.ea0122id;
		this.ea0122versao = obj.ea0122versao;
		this.ea012 = obj.ea012;
		this.ea0122tipo = obj.ea0122tipo;
		this.ea0122uf = obj.ea0122uf;
		this.ea0122num = obj.ea0122num;
		this.ea0122autbanc = obj.ea0122autbanc;
		this.ea0122valor = obj.ea0122valor;
		this.ea0122dtvcto = obj.ea0122dtvcto;
		this.ea0122dtpgto = obj.ea0122dtpgto;
	
		PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
		if (cf != null) {
			for (int i = 0; i < cf.length; i++) {
				this.setCustomFieldValue(cf[i].getNome(), obj.getCustomFieldValue(cf[i].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores(){
		// The array length comes from ormGetPropriedades, so it has room for custom fields at 10 +
		// i.
		Object[] valores = new Object[ormGetPropriedades().length];
		// Going through the getters forces a lazy load before any value is read.
		valores[0] = this.getEa0122id();
		valores[1] = this.getEa0122versao();
		// The relation is persisted as the referenced id, matching the BIGINT ea0122doc column.
		valores[2] = this.getEa012()==null? null : this.getEa012().getValorId();
		valores[3] = this.getEa0122tipo();
		valores[4] = this.getEa0122uf();
		valores[5] = this.getEa0122num();
		valores[6] = this.getEa0122autbanc();
		valores[7] = this.getEa0122valor();
		// Converted to java.sql.Date to match the Types.DATE declared for this column.
		valores[8] = this.getEa0122dtvcto()==null? null : new java.sql.Date(this.getEa0122dtvcto().getTime());
		valores[9] = this.getEa0122dtpgto()==null? null : new java.sql.Date(this.getEa0122dtpgto().getTime());
		
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if (propsCustom != null) {
			for (int i = 0; i < propsCustom.length; i++) {
				valores[10 + i] = this.getCustomFieldValue(propsCustom[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "ea0122id";
	}

	@Override
	public Long getValorId() {
		return this.ea0122id;
	}

	@Override
	public void ormSetValorId(Long value) {
		this.ea0122id = value;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ea0122versao";
	}

	@Override
	public void ormSetValorVersao(int value) {
		// Uses the setter, so a version change on a saved record is reported as field 2.
		this.setEa0122versao(value);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without loading, so a lazy instance returns the constructor's
		// value of 1.
		return this.ea0122versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if (custom != null) {
			// ormGetValores writes custom values at index 10 + i, so the grouped array must hold
			// the ten base entries followed by one entry per custom field.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ea_sequence";
	}
	
	@Override
	public int ormGetIndexId(int startAt){
		// The id is the first column, so its index equals startAt.
		return 0+startAt;
	}
	
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(1);
		try {
			@SuppressWarnings("unused")
			Relacionamento join = new Relacionamento();
			// Joins ea0122doc to Ea012's ea012id column, and the ORM fills the result through
			// setEa012. The list is returned unmodifiable, so callers cannot change the cached
			// joins.
			join = new Relacionamento();
			join.setJoinName("ea012");
			join.setEntidadeDoParametro(new Ea012());
			join.setColunaObjeto("ea0122doc");
			join.setColunaParametro("ea012id");
			join.setMetodo(this.getClass().getMethod("setEa012", Ea012Base.class));
			joins.add(join);
			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			// Only a failed reflective lookup of setEa012 reaches this point.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins==null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list.
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins==null)
			this.joins = criaRelacionamentos();
		for (Relacionamento relacionamento : this.joins) {
			// Names match without regard to case. When no join matches, the method returns null.
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName))
				return relacionamento;
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		// A new mutable list is returned each time, so callers may change it without touching the
		// cached joins.
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : this.joins) {
			if (relacionamento.isCascadeJoin())
				list.add(relacionamento);
		}
		return list;
	}
	
	//EQUALS AND HASHCODE
	@Override
	public boolean equals(Object obj) {
		// Equality ignores ea0122id and ea0122versao and compares only the referenced Ea012 id and
		// ea0122tipo. Two rows with the same document id and tipo are therefore equal even when
		// their own ids differ.
		if(this.isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		Ea0122 other = (Ea0122) obj;
		// Both references null counts as equal. Otherwise both must be non-null and carry equal
		// ids, or both carry null ids.
		if(this.ea012 == null){
			if(other.getEa012() != null)
				return false;
		}else if(other.getEa012() == null)
			return false;
		else if(this.ea012.getValorId() == null){
			if(other.getEa012().getValorId() != null)
				return false;
		}else if(!this.ea012.getValorId().equals(other.getEa012().getValorId()))
			return false;
		if(this.ea0122tipo == null){
			if(other.getEa0122tipo() != null)
				return false;
		}else if(!this.ea0122tipo.equals(other.getEa0122tipo()))
			return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		if(this.isLazy())
			loadLazy();
		// Hashes the same two values that equals compares, so equal objects get equal hashes. For
		// example, document 15 with tipo 3 gives the string "153".
		StringBuffer buffer = new StringBuffer("");
		buffer.append(this.ea012==null || this.ea012.getValorId()==null? "" : this.ea012.getValorId());
		buffer.append(this.ea0122tipo==null? "" : this.ea0122tipo);
		return buffer.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if(this.isLazy())
			loadLazy();
		StringBuilder builder = new StringBuilder();
		Object[] valores = this.ormGetValores();
		int i = 0;
		// Iterates only the ten base properties, so custom fields never appear in the text. Output
		// looks like "ea0122id=5;ea0122versao=1;...".
		for (PropriedadeVO propriedade : this.propriedades) {
			if (i != 0)
				builder.append(";");
			builder.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}
		return builder.toString();
	}

	/**
	 * No validation rules are applied, so every state passes.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}

}
