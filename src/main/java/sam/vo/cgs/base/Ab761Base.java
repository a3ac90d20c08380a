/*
 * Maps one database row to an entity with ten fixed columns plus optional custom fields, holding
 * two foreign keys as Ab76 and Ab73 references and a child set of Ab7611 records. An instance
 * built with isLazy true carries only its id. The first accessor, equals, hashCode or toString
 * call fetches the full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * Once an id exists, setters report changes to informeAlteracao by property position.
 * ormQueryCreate, ormGetValores and the propriedades array share one column order, so they and the
 * setters' position numbers must change together.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab73;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;

public abstract class Ab761Base extends sam.types.EntidadeMultitec{
	/**
	 * Column order here drives ormQueryCreate, ormGetValores and toString; position 4 (ab761comp)
	 * stores the id of ab76 and position 5 (ab761proc) the id of ab73.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
			new PropriedadeVO("ab761id", Types.BIGINT),
			new PropriedadeVO("ab761versao", Types.INTEGER),
			new PropriedadeVO("ab761seq", Types.INTEGER),
			new PropriedadeVO("ab761seqant", Types.INTEGER),
			new PropriedadeVO("ab761comp", Types.BIGINT),
			new PropriedadeVO("ab761proc", Types.BIGINT),
			new PropriedadeVO("ab761adiantamento", Types.INTEGER),
			new PropriedadeVO("ab761multiplicador", Types.DOUBLE),
			new PropriedadeVO("ab761incremento", Types.INTEGER),
			new PropriedadeVO("ab761ultproc", Types.INTEGER)
	};
	/**
	 * Join descriptions are built on first use by criaRelacionamentos and then shared by the three
	 * relationship methods below.
	 */
	private List<Relacionamento> joins = null;
	protected Long ab761id;
	protected Integer ab761versao;
	protected Integer ab761seq;
	protected Integer ab761seqant;
	protected Ab76	ab76;
	protected Ab73	ab73;
	protected Integer ab761adiantamento;
	protected sam.types.Decimal	ab761multiplicador;
	protected Integer ab761incremento;
	protected Integer ab761ultproc;
	/**
	 * An EmptySet here marks children as not fetched yet; getAb7611s and addToAb7611s replace it
	 * with a real set.
	 */
	protected java.util.Set<Ab7611> ab7611s; 

	/**
	 * New records start at version 1; a lazy instance needs a non-null id, since loadLazy looks
	 * the row up by it.
	 */
	public Ab761Base(Long id, boolean isLazy){ 
		super(isLazy);
		this.ab761id = id;
		this.ab761versao = 1;
		ab7611s = new EmptySet<Ab7611>();
	}

	public Long getAb761id() {return ab761id;}
	public void setAb761id(Long ab761id) {this.ab761id = ab761id;}

	public Integer getAb761versao() {
		if(isLazy()){
			loadLazy();
		}
		return ab761versao;
	}
	public void setAb761versao(Integer ab761versao) {
		if(isLazy()){
			loadLazy();
		}
		// No change is reported while the id is null (an unsaved record) or when the value is
		// unchanged; 2 is the position of ab761versao in propriedades.
		if(getValorId() != null && !isEquals(this.ab761versao, ab761versao) ){
			informeAlteracao(2);
		}
		this.ab761versao = ab761versao;
	}

	public Integer getAb761seq() {
		if(isLazy()){
			loadLazy();
		}
		return ab761seq;
	}
	public void setAb761seq(Integer ab761seq) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ab761seq, ab761seq) ){
			informeAlteracao(3);
		}
		this.ab761seq = ab761seq;
	}

	public Integer getAb761seqant() {
		if(isLazy()){
			loadLazy();
		}
		return ab761seqant;
	}
	public void setAb761seqant(Integer ab761seqant) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ab761seqant, ab761seqant) ){
			informeAlteracao(4);
		}
		this.ab761seqant = ab761seqant;
	}

	public Ab76 getAb76() {
		if(isLazy()){
			loadLazy();
		}
		return ab76;
	}
	public void setAb76(sam.vo.cgs.base.Ab76Base ab76) {
		if(isLazy()){
			loadLazy();
		}
		// The stored value is cast to Ab76, so the argument must be an Ab76 or null.
		if(getValorId() != null && !isEquals(this.ab76, ab76) ){
			informeAlteracao(5);
		}
		this.ab76 = (Ab76)ab76;
	}

	public Ab73 getAb73() {
		if(isLazy()){
			loadLazy();
		}
		return ab73;
	}
	public void setAb73(sam.vo.cgs.base.Ab73Base ab73) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ab73, ab73) ){
			informeAlteracao(6);
		}
		this.ab73 = (Ab73)ab73;
	}

	public Integer getAb761adiantamento() {
		if(isLazy()){
			loadLazy();
		}
		return ab761adiantamento;
	}
	public void setAb761adiantamento(Integer ab761adiantamento) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ab761adiantamento, ab761adiantamento) ){
			informeAlteracao(7);
		}
		this.ab761adiantamento = ab761adiantamento;
	}

	public sam.types.Decimal getAb761multiplicador() {
		if(isLazy()){
			loadLazy();
		}
		return ab761multiplicador;
	}
	public void setAb761multiplicador(sam.types.Decimal ab761multiplicador) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ab761multiplicador, ab761multiplicador) ){
			informeAlteracao(8);
		}
		this.ab761multiplicador = ab761multiplicador;
	}

	public Integer getAb761incremento() {
		if(isLazy()){
			loadLazy();
		}
		return ab761incremento;
	}
	public void setAb761incremento(Integer ab761incremento) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ab761incremento, ab761incremento) ){
			informeAlteracao(9);
		}
		this.ab761incremento = ab761incremento;
	}

	public Integer getAb761ultproc() {
		if(isLazy()){
			loadLazy();
		}
		return ab761ultproc;
	}
	public void setAb761ultproc(Integer ab761ultproc) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ab761ultproc, ab761ultproc) ){
			informeAlteracao(10);
		}
		this.ab761ultproc = ab761ultproc;
	}

	public java.util.Set<Ab7611> getAb7611s() {
		if(isLazy()){
			loadLazy();
		}
		// The first call on an unfetched set queries children whose ab7611proc matches this
		// entity; a set given through setAb7611s is returned as is.
		if(ab7611s instanceof sam.types.EmptySet<?>){
			ab7611s = new EntidadeMultitecDAO().getSetLazy(this, "ab7611proc", Ab7611.class);
		}
		return ab7611s;
	}
	public void setAb7611s(java.util.Set<Ab7611> ab7611s) {this.ab7611s = ab7611s;}
	public void addToAb7611s(Ab7611 ab){
		// Null children are ignored without loading anything.
		if(ab==null){
			return;
		}
		if (isLazy()) loadLazy();
		// A null set, possible after setAb7611s(null), becomes an empty PersistSet.
		if(ab7611s==null){
			ab7611s = new sam.types.PersistSet<Ab7611>(Ab7611.class);
		}
		if(ab7611s instanceof EmptySet<?>){
			// While inLoadLazy is set, an empty PersistSet is used and no query is made; otherwise
			// the existing children are fetched first so the new one is added to them.
			if(inLoadLazy){
				ab7611s = new sam.types.PersistSet<Ab7611>(Ab7611.class);
			}else{
				ab7611s = new EntidadeMultitecDAO().getSetLazy(this, "ab7611proc", Ab7611.class);
			}
		}
		// The child's parent reference is set to this entity before it joins the set.
		ab.setAb761(this);
		ab7611s.add(ab);
	}
	

	@Override
	public void ormQueryCreate(IResultSetControl rs, int offSet) throws Exception{
		// Columns are read in propriedades order from offSet; with offSet 5 the id comes from 5,
		// the ab76 id from 9, the ab73 id from 10, ultproc from 14 and custom fields from 15 on.
		ab761id = rs.getLong(offSet++);
		ab761versao = rs.getInteger(offSet++);
		ab761seq = rs.getInteger(offSet++);
		ab761seqant = rs.getInteger(offSet++);
		// Foreign keys become lazy instances holding only the id; their other fields load on first
		// access.
		ab76 = new Ab76(rs.getLong(offSet++), true);
		ab73 = new Ab73(rs.getLong(offSet++), true);
		ab761adiantamento = rs.getInteger(offSet++);
		ab761multiplicador = rs.getDecimal(offSet++);
		ab761incremento = rs.getInteger(offSet++);
		ab761ultproc = rs.getInteger(offSet++);
		PropriedadeCustom[] lista = super.getCustomFields(this.getClass());
		if(lista!=null){
			for (int i = 0; i < lista.length; i++) {
				setCustomFieldValue(lista[i].getNome(), rs.getObject(offSet++, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}
	
	/**
	 * Any failure, including the not-found exception thrown inside the try, reaches the caller
	 * wrapped as "Erro ao carregar registro Lazy."; isLazy is cleared only after a successful
	 * copy, so later accessors skip the fetch.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec bd = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if(bd==null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			ormDuplicarLazy(bd);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec origem) {
		// origem must be an Ab761; the child set reference is shared with origem, not copied.
		Ab761 bd = (Ab761)origem;
		ab761id = bd.ab761id;
		ab761versao = bd.ab761versao;
		ab761seq = bd.ab761seq;
		ab761seqant = bd.ab761seqant;
		ab76 = bd.ab76;
		ab73 = bd.ab73;
		ab761adiantamento = bd.ab761adiantamento;
		ab761multiplicador = bd.ab761multiplicador;
		ab761incremento = bd.ab761incremento;
		ab761ultproc = bd.ab761ultproc;
		ab7611s = bd.ab7611s;
		PropriedadeCustom[] lista = super.getCustomFields(this.getClass());
		if(lista!=null){
			for (int i = 0; i < lista.length; i++) {
				setCustomFieldValue(lista[i].getNome(), bd.getCustomFieldValue(lista[i].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores() {
		// The length follows ormGetPropriedades, so it includes custom fields; fixed values fill
		// positions 0 to 9 and custom field i goes to 10+i. The getters load a lazy instance
		// first.
		Object[] obj = new Object[ormGetPropriedades().length];
		obj[0] = getAb761id();
		obj[1] = getAb761versao();
		obj[2] = getAb761seq();
		obj[3] = getAb761seqant();
		// Each foreign key is written as the referenced id only.
		obj[4] = getAb76() == null ? null : getAb76().getValorId();
		obj[5] = getAb73() == null ? null : getAb73().getValorId();
		obj[6] = getAb761adiantamento();
		obj[7] = getAb761multiplicador();
		obj[8] = getAb761incremento();
		obj[9] = getAb761ultproc();
		PropriedadeCustom[] lista = super.getCustomFields(this.getClass());
		if(lista!=null){
			for (int i = 0; i < lista.length; i++) {
				obj[10+i] = getCustomFieldValue(lista[i].getNome());
			}
		}
		return obj;
	}
	@Override
	public String getCampoId() {return "ab761id";}
	@Override
	public Long getValorId() {return ab761id;}
	@Override
	public void ormSetValorId(Long id) {ab761id = id;}
	@Override
	public String ormGetCampoVersao() {return "ab761versao";}
	@Override
	public void ormSetValorVersao(int versao) {setAb761versao(versao);}
	/**
	 * Reads the field without loading, so a still-lazy instance returns the constructor's value 1.
	 */
	@Override
	public int ormGetValorVersao() {return ab761versao;}
	@Override
	public sam.types.PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, criaPropriedadesAgrupadas builds the full array; otherwise the
		// ten fixed entries are returned.
		if(super.getCustomFields(this.getClass())!=null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	@Override
	public String ormGetSequenceName() {return "ab_sequence";}
	/**
	 * The id is the first column, so its index equals offSet.
	 */
	@Override
	public int ormGetIndexId(int offSet) {return 0+offSet;}
	
	/**
	 * Cria o ArrayList com os relacionamentos Join existentes na classe da Entidade
	 * @return List de Join
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Builds three joins: ab76 through ab761comp = ab76id, ab73 through ab761proc = ab73id,
		// and the cascading ab7611s through ab761id = ab7611proc, whose rows are added with
		// addToAb7611s. If a method lookup fails, a RuntimeException is thrown.
		List<Relacionamento> listaRel = new ArrayList<Relacionamento>(3);
		try {
			@SuppressWarnings("all")
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("ab76");
			rel.setEntidadeDoParametro(new Ab76());
			rel.setColunaObjeto("ab761comp");
			rel.setColunaParametro("ab76id");
			rel.setMetodo(this.getClass().getMethod("setAb76", new Class<?>[]{sam.vo.cgs.base.Ab76Base.class}));
			listaRel.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab73");
			rel.setEntidadeDoParametro(new Ab73());
			rel.setColunaObjeto("ab761proc");
			rel.setColunaParametro("ab73id");
			rel.setMetodo(this.getClass().getMethod("setAb73", new Class<?>[]{sam.vo.cgs.base.Ab73Base.class}));
			listaRel.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab7611s");
			rel.setCascadeJoin(true);			
			rel.setEntidadeDoParametro(new Ab7611());
			rel.setColunaObjeto("ab761id");
			rel.setColunaParametro("ab7611proc");
			// The parameter type is taken from the Ab7611 instance's runtime class, so
			// addToAb7611s must declare exactly that type.
			rel.setMetodo(this.getClass().getMethod("addToAb7611s", new Class<?>[]{rel.getEntidadeDoParametro().getClass()}));
			listaRel.add(rel);
			// The list is unmodifiable, so callers cannot alter the cached joins.
			return Collections.unmodifiableList(listaRel);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lista = new ArrayList<Collection>();
		// Only a fetched child set is cascaded; an unfetched EmptySet is skipped, so no query runs
		// and nothing is loaded here.
		if(!(ab7611s instanceof EmptySet<?>)){
			lista.add(ab7611s);
		}
	
		return lista;
	}
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins) {
			// Names match case-insensitively; an unknown name returns null.
			if(r.getJoinName().equalsIgnoreCase(nomeJoin)){
				return r;
			}
		}
		return null;
	}
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		// Among the joins built here, ab7611s is the only one flagged as cascading.
		for(Relacionamento r : joins){
			if(r.isCascadeJoin()){
				lista.add(r);
			}
		}
		return lista;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality compares seq and the ids of ab76 and ab73, not ab761id. For example, two
		// unsaved records with seq 1 and the same ab76 and ab73 ids are equal. The other object's
		// values are read through getters, which load it if it is lazy.
		if(isLazy()){
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ab761 other = (Ab761) obj;
		if (ab761seq == null) {
			if (other.getAb761seq() != null)
				return false;
		} else if (!ab761seq.equals(other.getAb761seq()))
			return false;
		if (ab76 == null) {
			if (other.getAb76() != null)
				return false;
		} else {
			if (other.getAb76() == null)
				return false;
			if (ab76.getValorId() == null) {
				if (other.getAb76().getValorId() != null)
					return false;
			} else if (!ab76.getValorId().equals(other.getAb76().getValorId()))
				return false;
		}
		if (ab73 == null) {
			if (other.getAb73() != null)
				return false;
		} else {
			if (other.getAb73() == null)
				return false;
			if (ab73.getValorId() == null) {
				if (other.getAb73().getValorId() != null)
					return false;
			} else if (!ab73.getValorId().equals(other.getAb73().getValorId()))
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
		// Concatenates the same three values that equals compares, so equal objects hash alike;
		// seq 3, ab76 id 12 and ab73 id 7 hash the string "3127".
		StringBuffer sb = new StringBuffer("");
		sb.append(ab761seq == null ? "" : ab761seq);
		sb.append(ab76 == null || ab76.getValorId() == null ? "" : ab76.getValorId());
		sb.append(ab73 == null || ab73.getValorId() == null ? "" : ab73.getValorId());
		return sb.toString().hashCode();
	}
	@Override
	public String toString() {
		if(isLazy()){
			loadLazy();
		}
		// Lists only the ten fixed properties as name=value pairs separated by ";", leaving custom
		// fields out.
		int i=0;
		StringBuilder sb = new StringBuilder();
		Object[] vals = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if(i!=0){sb.append(";");}
			sb.append(p.getNome()).append("=").
			append(vals[i]);
			i++;
		}
		return sb.toString();
	}
	/**
	 * No checks are made, so any combination of values passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {}
}
