/*
 * Maps one database record to a Java object, with eleven columns (three of them references to
 * other records) plus a child collection of Ed091 records. A row is read into fields by
 * ormQueryCreate and written back as an array by ormGetValores, with both following the column
 * order in propriedades. An instance built with lazy set to true holds only its id until a getter
 * or setter calls loadLazy, which fetches the full record and copies it in. After the object has
 * an id, each setter reports real changes through informeAlteracao. The relationship list drives
 * joins and cascading saves of the child collection.
 */
package sam.vo.sgt.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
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
import cadastro.Ab19;
import cadastro.Ab83;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.sgt.Ed09;
import sam.vo.sgt.Ed091;

public abstract class Ed09Base extends EntidadeMultitec {
/**
 * Column order here is the contract. Position i matches offSet + i in ormQueryCreate and index i
 * in ormGetValores and toString, and custom columns follow from position 11 on.
 */
PropriedadeVO[] propriedades = {
				new PropriedadeVO("ed09id", Types.BIGINT), 
				new PropriedadeVO("ed09versao", Types.INTEGER), 
				new PropriedadeVO("ed09empresa", Types.BIGINT), 
				new PropriedadeVO("ed09trab", Types.BIGINT), 
				new PropriedadeVO("ed09cr", Types.BIGINT), 
				new PropriedadeVO("ed09data", Types.DATE), 
				new PropriedadeVO("ed09decterc", Types.INTEGER), 
				new PropriedadeVO("ed09obs", Types.VARCHAR), 
				new PropriedadeVO("ed09origem", Types.VARCHAR), 
				new PropriedadeVO("ed09du", Types.VARCHAR), 
				new PropriedadeVO("ed09nv", Types.INTEGER), 
		 }; 
 	
 	/**
 	 * Built on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
 	 * ormGetRelacionamentosCascade, then reused by all three.
 	 */
 	private List<Relacionamento> joins;
	
	
  	protected Long ed09id;
 	protected Integer ed09versao;
 	/**
 	 * The three reference fields map to the columns ed09empresa, ed09trab and ed09cr, and only
 	 * their ids are persisted.
 	 */
 	protected Aa65 aa65;
 	protected Ab83 ab83;
 	protected Ab19 ab19;
 	protected Date ed09data;
 	protected Integer ed09decterc;
 	protected String ed09obs;
 	protected String ed09origem;
 	protected String ed09du;
 	protected Integer ed09nv;
 	 	/**
 	 	 * An EmptySet here marks the collection as not loaded yet. Getters and addToEd091s replace
 	 	 * it before use, and cascade saves skip it.
 	 	 */
 	 	protected Set<Ed091> ed091s;
	 

 	public Ed09Base(Long ed09id, boolean lazy) {
 		super(lazy);
		this.ed09id = ed09id;

		// New records start at version 1, which ormGetValorVersao unboxes directly.
		this.ed09versao = 1;

		ed091s = new EmptySet<Ed091>();
 	}
 	
	public Long getEd09id() {
		return this.ed09id;
	} 
	
	
	public void setEd09id(Long ed09id) {
		this.ed09id = ed09id;
	} 	
	
	public Integer getEd09versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ed09versao;
	} 
	
	
	public void setEd09versao(Integer ed09versao) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only when the record already has an id and the value differs. The
		// number passed is one more than the property's position in propriedades, so ed09versao at
		// position 1 passes 2, and later setters use 3 to 11 in the same way.
		if (getValorId() != null && !isEquals(this.ed09versao, ed09versao)) {
			informeAlteracao(2);
		}
		this.ed09versao = ed09versao;
	} 	
	
	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa65;
	} 
	
	
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		// The parameter is typed as the base class but stored as the concrete subclass, so an
		// Aa65Base that is not an Aa65 fails here with a ClassCastException.
		this.aa65 = (Aa65) aa65;
	} 	
	
	public Ab83 getAb83() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab83;
	} 
	
	
	public void setAb83(Ab83Base ab83) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab83, ab83)) {
			informeAlteracao(4);
		}
		this.ab83 = (Ab83) ab83;
	} 	
	
	public Ab19 getAb19() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab19;
	} 
	
	
	public void setAb19(Ab19Base ab19) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19, ab19)) {
			informeAlteracao(5);
		}
		this.ab19 = (Ab19) ab19;
	} 	
	
	public Date getEd09data() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ed09data;
	} 
	
	
	public void setEd09data(Date ed09data) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed09data, ed09data)) {
			informeAlteracao(6);
		}
		this.ed09data = ed09data;
	} 	
	
	public Integer getEd09decterc() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ed09decterc;
	} 
	
	
	public void setEd09decterc(Integer ed09decterc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed09decterc, ed09decterc)) {
			informeAlteracao(7);
		}
		this.ed09decterc = ed09decterc;
	} 	
	
	public String getEd09obs() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ed09obs;
	} 
	
	
	public void setEd09obs(String ed09obs) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed09obs, ed09obs)) {
			informeAlteracao(8);
		}
		this.ed09obs = ed09obs;
	} 	
	
	public String getEd09origem() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ed09origem;
	} 
	
	
	public void setEd09origem(String ed09origem) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed09origem, ed09origem)) {
			informeAlteracao(9);
		}
		this.ed09origem = ed09origem;
	} 	
	
	public String getEd09du() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ed09du;
	} 
	
	
	public void setEd09du(String ed09du) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed09du, ed09du)) {
			informeAlteracao(10);
		}
		this.ed09du = ed09du;
	} 	
	
	public Integer getEd09nv() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ed09nv;
	} 
	
	
	public void setEd09nv(Integer ed09nv) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed09nv, ed09nv)) {
			informeAlteracao(11);
		}
		this.ed09nv = ed09nv;
	} 	
	
	public Set<Ed091> getEd091s() {
		if (isLazy()) {
			loadLazy();
		}
		// On the first read the placeholder is swapped for a set that the DAO loads by matching
		// the child column ed091lct to this record.
		if (ed091s instanceof EmptySet) {
			ed091s = new EntidadeMultitecDAO().getSetLazy(this, "ed091lct", Ed091.class);
		}		
		return this.ed091s;
	} 
	
	
	/**
	 * Unlike the scalar setters, this neither loads lazy data nor reports a change.
	 */
	public void setEd091s(Set<Ed091> ed091s) {
		this.ed091s = ed091s;
	}
	
	public void addToEd091s(Ed091 ed) {
		if (ed == null) {
			return;
		}
		// The lazy load runs first so that the copy from the loaded instance cannot overwrite a
		// set built here.
		if (isLazy()) loadLazy();
		if (ed091s == null) {
			ed091s = new PersistSet<Ed091>(Ed091.class);
		}
		if (ed091s instanceof EmptySet) {
			// While a lazy load is filling this object, the set starts empty instead of querying
			// the database again. Otherwise the DAO supplies the stored children before the new
			// one is added.
			if (inLoadLazy) {
				ed091s = new PersistSet<Ed091>(Ed091.class);				
			} else {
				ed091s = new EntidadeMultitecDAO().getSetLazy(this, "ed091lct", Ed091.class);				
			}
		}		
		// The back-reference is set before insertion, so the child points to this record even when
		// it is added through the cascade relationship by reflection.
		ed.setEd09(this);
		ed091s.add(ed);
	}
	  
   	/**
   	 * Reads eleven consecutive columns starting at offSet. Each reference becomes a lazy stub
   	 * holding only the id read from its column, so related records are fetched only when their
   	 * getters are used.
   	 */
   	public void ormQueryCreate(IResultSetControl rs, int offSet) throws Exception {
 		ed09id = rs.getLong(offSet + 0);
 		ed09versao = rs.getInteger(offSet + 1);
 		aa65 = new Aa65(rs.getLong(offSet + 2), true);
 		ab83 = new Ab83(rs.getLong(offSet + 3), true);
 		ab19 = new Ab19(rs.getLong(offSet + 4), true);
 		ed09data = rs.getDate(offSet + 5);
 		ed09decterc = rs.getInteger(offSet + 6);
 		ed09obs = rs.getString(offSet + 7);
 		ed09origem = rs.getString(offSet + 8);
 		ed09du = rs.getString(offSet + 9);
 		ed09nv = rs.getInteger(offSet + 10);
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom values are read from the columns after the eleven standard ones. With
				// offSet 3, the first custom field is read from column 14.
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(offSet + 11 + i, MultiSQLType.NO_TYPED), false);	
			}
		}									   		
		
   	}
   	
   	/**
   	 * Fetches a fresh instance by class and current id and copies its state in. A missing record
   	 * and any failure in the DAO both surface as MultitecRuntimeException, with the not-found
   	 * exception wrapped by the catch below.
   	 */
   	private void loadLazy() {
   		try {
	   		EntidadeMultitec ent = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
	   		if (ent == null) {
	   			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");  
	   		}
	   		ormDuplicarLazy(ent);
	   		// The flag is cleared only after the copy succeeds, so a failed load leaves the object
	   		// lazy and the next access tries again.
	   		isLazy = false;
   		} catch (Exception e) {
   			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
   		}

   	}
 	
   	
 	/**
 	 * The cast requires the loaded instance to be an Ed09. The child set is shared by reference,
 	 * not copied.
 	 */
 	public void ormDuplicarLazy(EntidadeMultitec ent) {
 		Ed09 entTipo = (Ed09) ent;
 		this.ed09id = entTipo.ed09id;
 		this.ed09versao = entTipo.ed09versao;
 		this.aa65 = entTipo.aa65;
 		this.ab83 = entTipo.ab83;
 		this.ab19 = entTipo.ab19;
 		this.ed09data = entTipo.ed09data;
 		this.ed09decterc = entTipo.ed09decterc;
 		this.ed09obs = entTipo.ed09obs;
 		this.ed09origem = entTipo.ed09origem;
 		this.ed09du = entTipo.ed09du;
 		this.ed09nv = entTipo.ed09nv;
 		this.ed091s = entTipo.ed091s;
 		
 		// Incluido propriedades Customizadas ao Duplicar Lazy
 		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
 		if (customFields != null) {
 			for (int i = 0; i < customFields.length; i++) {
 				setCustomFieldValue(customFields[i].getNome(), entTipo.getCustomFieldValue(customFields[i].getNome()), false);	
 			}
 		}				
 		
 	}
 	
   	
	/**
	 * Values are read through the getters, so a lazy instance is loaded first. The array is sized
	 * from ormGetPropriedades, so it also has room for custom fields.
	 */
	public Object[] ormGetValores() {
		Object[] os = new Object[ormGetPropriedades().length];
		os[0] = getEd09id();
		os[1] = getEd09versao();
		os[2] = getAa65() == null ? null : getAa65().getValorId();
		os[3] = getAb83() == null ? null : getAb83().getValorId();
		os[4] = getAb19() == null ? null : getAb19().getValorId();
		// The date is rebuilt as java.sql.Date from its millisecond value for the DATE column.
		os[5] = getEd09data() == null ? null : new java.sql.Date(getEd09data().getTime());
		os[6] = getEd09decterc();
		os[7] = getEd09obs();
		os[8] = getEd09origem();
		os[9] = getEd09du();
		os[10] = getEd09nv();
		
		  // Incluido propriedades Customizadas
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom values take the slots after index 10, matching the order used by
				// ormQueryCreate.
				os[11 + i] = getCustomFieldValue(customFields[i].getNome());	
			}
		}								
		
		return os;
	}
	
	public String getCampoId() {
		return "ed09id";
	}
	
	
	public Long getValorId() {
		return ed09id;
	}
	
	public void ormSetValorId(Long id) {
		this.ed09id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ed09versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		setEd09versao(versao);
	}

	/**
	 * Reads the field without triggering a lazy load, unlike setEd09versao used by
	 * ormSetValorVersao.
	 */
	@Override
	public int ormGetValorVersao() {
		return ed09versao;
	}
	
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, the base array is combined with them by
		// criaPropriedadesAgrupadas.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	
	public String ormGetSequenceName() {
		return "ed_sequence";
	}
 
	public int ormGetIndexId(int offSet) {
		return 0 + offSet;
	}
	
	/**
	 * Three entries link a column of this record to the id column of the referenced record and its
	 * setter. The fourth links ed09id to the child column ed091lct, is marked for cascade, and
	 * adds each child through addToEd091s.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(4);
		try {
			Relacionamento relacionamento;
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			relacionamento.setColunaObjeto("ed09empresa");
			relacionamento.setColunaParametro("aa65id");
			// getMethod needs an exact public signature, so renaming a setter or changing its
			// parameter type makes it throw. That failure is rethrown below as a RuntimeException.
			relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			lista.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab83");
			relacionamento.setEntidadeDoParametro(new Ab83());
			relacionamento.setColunaObjeto("ed09trab");
			relacionamento.setColunaParametro("ab83id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb83", Ab83Base.class));
			lista.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab19");
			relacionamento.setEntidadeDoParametro(new Ab19());
			relacionamento.setColunaObjeto("ed09cr");
			relacionamento.setColunaParametro("ab19id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
			lista.add(relacionamento);
			
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ed091s");
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Ed091());
			relacionamento.setColunaObjeto("ed09id");
			relacionamento.setColunaParametro("ed091lct");
			relacionamento.setMetodo(this.getClass().getMethod("addToEd091s", relacionamento.getEntidadeDoParametro().getClass()));
			lista.add(relacionamento);
			// The returned list is read-only, so callers cannot change the cached relationships.
			return Collections.unmodifiableList(lista);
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
	
   	public List<Collection> ormGetRegistrosCascade() {
   		List<Collection> lista = new ArrayList<Collection>();
   		
	 // Only a loaded or replaced child set is returned for cascade saving, so an untouched
	 // placeholder never causes child rows to be written.
	 if (!(ed091s instanceof EmptySet)) { 
 			lista.add(ed091s);
  		}  		
  		return lista;
   	}
   	
   	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
   		if (joins == null) {
   			joins = criaRelacionamentos();
   		}
 		for (Relacionamento rel : joins) {
 			// Names are matched ignoring case, so ED091S finds the child relationship. An unknown
 			// name returns null.
 			if (rel.getJoinName().equalsIgnoreCase(name)) {
 				return rel;
 			}
 		}
 		return null;
   	}

   	public List<Relacionamento> ormGetRelacionamentosCascade() {
   		if (joins == null) {
   			joins = criaRelacionamentos();
   		}
   		List<Relacionamento> lista = new ArrayList<Relacionamento>();
   		for (Relacionamento rel : joins) {
   			if (rel.isCascadeJoin()) {
   				lista.add(rel);
   			}
   		}
 		return lista;		
   	}
 		   
 
  	/**
  	 * Equality ignores the id and version and compares only the three reference ids, the date and
  	 * ed09decterc. The other side is read through its getters, so a lazy operand is loaded too.
  	 */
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
  		final Ed09 other = (Ed09) obj;

 		if (this.aa65 == null) {
  			if (other.getAa65() != null) return false;
  		} else {
  			if (other.getAa65() == null) return false;
  			// Two references that both have a null id count as equal.
  			if (this.aa65.getValorId() == null) {
  				if (other.getAa65().getValorId() != null) {
 	 	 			return false;
  				}
  			} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) {
 				return false;
  			}
  		}
 		if (this.ab83 == null) {
  			if (other.getAb83() != null) return false;
  		} else {
  			if (other.getAb83() == null) return false;
  			if (this.ab83.getValorId() == null) {
  				if (other.getAb83().getValorId() != null) {
 	 	 			return false;
  				}
  			} else if (!this.ab83.getValorId().equals(other.getAb83().getValorId())) {
 				return false;
  			}
  		}
 		if (this.ab19 == null) {
  			if (other.getAb19() != null) return false;
  		} else {
  			if (other.getAb19() == null) return false;
  			if (this.ab19.getValorId() == null) {
  				if (other.getAb19().getValorId() != null) {
 	 	 			return false;
  				}
  			} else if (!this.ab19.getValorId().equals(other.getAb19().getValorId())) {
 				return false;
  			}
  		}
 		if (this.ed09data == null) {
  			if (other.getEd09data() != null) return false;
  		} else if (!this.ed09data.equals(other.getEd09data())) {
 			return false;
		}
 		if (this.ed09decterc == null) {
  			if (other.getEd09decterc() != null) return false;
  		} else if (!this.ed09decterc.equals(other.getEd09decterc())) {
 			return false;
		}
 		return true;
 	}
	
 	public int hashCode() {
  		if (isLazy()) {
  			loadLazy();
  		}  	    	
 		// Built from the same five values that equals compares, so equal objects hash alike. The
 		// values are concatenated without separators, so reference ids 12 and 3 and ids 1 and 23
 		// both give "123".
 		StringBuffer sb = new StringBuffer(""); 
 		sb.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId()); 
 		sb.append(ab83 == null || ab83.getValorId() == null ? "" : ab83.getValorId()); 
 		sb.append(ab19 == null || ab19.getValorId() == null ? "" : ab19.getValorId()); 
 		sb.append(ed09data == null ? "" : ed09data);
 		sb.append(ed09decterc == null ? "" : ed09decterc);
 		return sb.toString().hashCode();
 	}
 	
 	public String toString() {
  		if (isLazy()) {
  			loadLazy();
  		}  	    		
 		StringBuilder sb = new StringBuilder();
 		int cont = 0;
 		Object[] objs = ormGetValores();
 		// Only the eleven base properties are printed, so custom field values never appear in the
 		// text.
 		for (PropriedadeVO prop : propriedades) {
 			if (cont != 0) {
 				sb.append(";");
 			}
 			sb.append(prop.getNome()).append("=").append(objs[cont]);
 			cont++;
 		}
 		return sb.toString(); 
 	} 

 	public void validar() throws ValidacaoCadastroException {
 	
 	}
}
