/*
 * Abstract persistent record with five mapped columns: id, version, a Da10 reference, a sequence
 * number and an Ab21 reference. An instance built as lazy holds only its id until a getter or
 * setter first needs data. At that point loadLazy fetches the full record through
 * EntidadeMultitecDAO and copies its fields in with ormDuplicarLazy. ormQueryCreate fills the
 * fields from a result row, and ormGetValores returns them in the same column order for writing,
 * with any custom fields after the fifth column. The two foreign-key relationships are built once
 * and cached in joins. Equality and hashing use only the Da10 id and the sequence.
 */
package sam.vo.scf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab21;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.scf.Da10;
import sam.vo.scf.Da102;

@SuppressWarnings("rawtypes")
public abstract class Da102Base extends EntidadeMultitec{
	/**
	 * The array order fixes each column's position, which ormQueryCreate offsets, ormGetValores
	 * indexes and toString rely on. da102ctac holds the Da10 id and da102cta holds the Ab21 id, as
	 * mapped in criaRelacionamentos.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("da102id", Types.BIGINT),
		new PropriedadeVO("da102versao", Types.INTEGER),
		new PropriedadeVO("da102ctac", Types.BIGINT),
		new PropriedadeVO("da102seq", Types.INTEGER),
		new PropriedadeVO("da102cta", Types.BIGINT) };
	
	/**
	 * Built on first use by criaRelacionamentos and then reused by the three relationship lookups.
	 */
	private List<Relacionamento> joins;
	
	protected Long da102id;
	protected Integer da102versao;
	protected Da10 da10;
	protected Integer da102seq;
	protected Ab21 ab21;
	
	/**
	 * Only the id is stored here, and the version starts at 1. With lazy true, the remaining
	 * fields stay empty until loadLazy runs.
	 */
	public Da102Base(Long id, boolean lazy) {
		super(lazy);
		this.da102id = id;
		this.da102versao = 1;
	}
	
	/**
	 * Reads the field without loading, since a lazy instance already knows its id.
	 */
	public Long getDa102id() {
		return da102id;
	}
	
	public void setDa102id(Long id) {
	    this.da102id = id;
	}
	
	public Integer getDa102versao() {
		if (this.isLazy()) {
 			this.loadLazy();
 		}
		return this.da102versao;
	}
	
	public void setDa102versao(Integer versao) {
	    if (this.isLazy()) {
 			this.loadLazy();
 		}
	    // A change is reported only when the record has an id and the new value differs, so
	    // filling a new record with a null id reports nothing. The other setters follow the same
	    // pattern with numbers 3 to 5.
	    if (this.getValorId() != null && !isEquals(this.da102versao, versao)) {
		    this.informeAlteracao(2);
		}
	    this.da102versao = versao;
	}
	
	public Da10 getDa10() {
		if (this.isLazy()) {
 			this.loadLazy();
 		}
		return this.da10;
	}
	
	public void setDa10(Da10Base da10) {
	    if (this.isLazy()) {
 			this.loadLazy();
 		}
	    if (this.getValorId() != null && !isEquals(this.da10, da10)) {
		    this.informeAlteracao(3);
		}
	    // The parameter is the base type but is stored as Da10. A Da10Base that is not a Da10
	    // makes this cast throw ClassCastException, while null passes through.
	    this.da10 = (Da10) da10;
	}
	
	public Integer getDa102seq() {
		if (this.isLazy()) {
 			this.loadLazy();
 		}
		return this.da102seq;
	}
	
	public void setDa102seq(Integer seq) {
	    if (this.isLazy()) {
 			this.loadLazy();
 		}
	    if (this.getValorId() != null && !isEquals(this.da102seq, seq)) {
		    this.informeAlteracao(4);
		}
	    this.da102seq = seq;
	}
	
	public Ab21 getAb21() {
		if (this.isLazy()) {
 			this.loadLazy();
 		}
		return this.ab21;
	}
	
	public void setAb21(Ab21Base ab21) {
	    if (this.isLazy()) {
 			this.loadLazy();
 		}
	    if (this.getValorId() != null && !isEquals(this.ab21, ab21)) {
		    this.informeAlteracao(5);
		}
	    this.ab21 = (Ab21) ab21;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}	
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int nroCol ) throws Exception {
	   // Columns are read from nroCol onward. For example, with nroCol 1, columns 1 to 5 hold the
	   // mapped fields and custom fields start at column 6. Referenced entities become lazy
	   // placeholders that carry only their id.
	   da102id=rs.getLong(nroCol+0);
	   da102versao=rs.getInteger(nroCol+1);
	   da10=new Da10(rs.getLong(nroCol + 2),true);
	   da102seq=rs.getInteger(nroCol+3);
	   ab21=new Ab21(rs.getLong(nroCol + 4),true);
	  PropriedadeCustom[] customFields = super.getCustomFields(getClass());
	  if (customFields != null) {
	  	 for (int i2 = 0; i2 < customFields.length; i2++) {
	  		setCustomFieldValue(customFields[i2].getNome(), rs.getObject(nroCol + 5 + i2, MultiSQLType.NO_TYPED),false);
	  	 }
	  }
	}
	
	 
	private void loadLazy() {
		// The not-found exception thrown inside this try is caught below and rewrapped with the
		// generic message as its cause.
		try {
	 	 EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
	 	 EntidadeMultitec entidade = dao.getInstancia(this.getClass(),this.getValorId());
	 	 if (entidade == null) throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
	 	 this.ormDuplicarLazy(entidade);
	 	 // The flag is cleared only after a successful copy, so a failed load is retried on the
	 	 // next access.
	 	 this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The argument must be a Da102. Related objects are copied by reference, so both instances
		// share the same Da10 and Ab21 objects.
		Da102 entidadeReal = (Da102) entidade;
	    da102id=entidadeReal.da102id;
	    da102versao=entidadeReal.da102versao;
	    da10=entidadeReal.da10;
	    da102seq=entidadeReal.da102seq;
	    ab21=entidadeReal.ab21;
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
   	    	 for (int i2 = 0; i2 < customFields.length; i2++) {
   	    		setCustomFieldValue(customFields[i2].getNome(), entidadeReal.getCustomFieldValue(customFields[i2].getNome()),false);
   	    	 }
   	     }	
	}
	
	@Override
	public Object[] ormGetValores() {
	    // The array length includes custom fields when they exist, which leaves room for entries
	    // from index 5.
	    Object[] valores = new Object[ormGetPropriedades().length];
		valores[0]= this.getDa102id();
		valores[1]= this.getDa102versao();
		// Foreign keys are written as the referenced ids. The getters trigger lazy loading of this
		// record first.
		valores[2]= this.getDa10() == null ? null : this.getDa10().getValorId();
		valores[3]= this.getDa102seq();
		valores[4]= this.getAb21() == null ? null : this.getAb21().getValorId();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		    if (customFields != null) {
		    	 for (int i2 = 0; i2 < customFields.length; i2++) {
		    		 valores[5+i2]= getCustomFieldValue(customFields[i2].getNome());
		    	 }
		     }
		 return valores;
	}
	
	@Override
	public String getCampoId() {
		return "da102id";
	}
	
	@Override
	public Long getValorId() {
		return this.da102id;
	}
	
	@Override
	public void ormSetValorId(Long valorId) {
		this.da102id = valorId;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "da102versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		// The version goes through the public setter, so a changed version is reported like any
		// other field.
		this.setDa102versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// The field is read directly without lazy loading and unboxed to int.
		return this.da102versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, a combined array from criaPropriedadesAgrupadas is returned in place
		// of the five base properties.
		if (super.getCustomFields(getClass()) != null) {
		    return this.criaPropriedadesAgrupadas(propriedades);
	    } else {
		    return propriedades;
	    }
	}
	
	@Override
	public String ormGetSequenceName() {
		return "da_sequence";
	}
	/**
	 * The id sits at position 0 of propriedades, so the column index is returned unchanged.
	 */
	@Override
	public int ormGetIndexId(int indexDaColuna) {
	// Metodo para definir o indice do ID, refere-se a array de propriedades
	    return 0 + indexDaColuna;
	}

	@SuppressWarnings({"unchecked"})
	private List<Relacionamento> criaRelacionamentos() {
		// Each relationship links a local column to the target's id column. The setter is found by
		// reflection using its exact base parameter type, so renaming a setter or changing its
		// parameter type breaks the lookup at runtime. The result cannot be modified.
		List<Relacionamento> rls = new ArrayList<Relacionamento>(2);
		try {
		  Relacionamento rl = new Relacionamento();
			rl = new Relacionamento();
			rl.setJoinName("da10");
			rl.setEntidadeDoParametro(new Da10());
			rl.setColunaObjeto("da102ctac");
			rl.setColunaParametro("da10id");
			rl.setMetodo(this.getClass().getMethod("setDa10",Da10Base.class));
			rls.add(rl);
		  
			rl = new Relacionamento();
			rl.setJoinName("ab21");
			rl.setEntidadeDoParametro(new Ab21());
			rl.setColunaObjeto("da102cta");
			rl.setColunaParametro("ab21id");
			rl.setMetodo(this.getClass().getMethod("setAb21",Ab21Base.class));
		    rls.add(rl);
		  
		  return Collections.unmodifiableList(rls);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
		    this.joins = this.criaRelacionamentos();
	    }
		return this.joins;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (this.joins == null) {
		    this.joins = this.criaRelacionamentos();
	    }
		// Names are matched ignoring case. The method returns null when no relationship matches.
		for (Relacionamento j : this.joins) {
			if (j.getJoinName().equalsIgnoreCase(name)) {
			    return j;
		    }
		 }
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade () {
		if (joins == null) {
		    this.joins = this.criaRelacionamentos();
	    }
		List<Relacionamento> result = new ArrayList<Relacionamento>();
		for (Relacionamento j : joins) {
			if (j.isCascadeJoin()) {
			    result.add(j);
		    }
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// The record is loaded first, because the fields below are read directly. Only the Da10 id
		// and da102seq are compared, while id, version and Ab21 are ignored. The exact class check
		// means a subclass instance never equals this one.
		if (isLazy()) {
		    loadLazy();
	    }
        if (this == obj) return true;
        if (null == obj) return false;
        if (getClass() != obj.getClass()) return false;
        Da102 compare = (Da102) obj;
	    if (da10 == null) {
		    if (compare.getDa10() != null) {
		        return false;
		    }
	    } else if (compare.getDa10() == null) {
		    return false;
	    } else if (da10.getValorId()==null) {
		    if (compare.getDa10().getValorId()!=null) {
		        return false;
		    }
		    
	    } else if (!da10.getValorId().equals(compare.getDa10().getValorId())) {
		    return false;
	    }
	    if (da102seq == null) {
		    if (compare.getDa102seq() != null) {
		        return false;
		    }
	    } else if (!da102seq.equals(compare.getDa102seq())) {
		    return false;
	    }
	    return true;
	}
	
	@Override
	public int hashCode() {
		if (isLazy()) {
		    loadLazy();
	    }

	    StringBuffer retorno = new StringBuffer("");
	    // The Da10 id and the sequence are concatenated as text before hashing. For example, id 12
	    // with seq 3 and id 1 with seq 23 both give "123" and share a hash, while equals still
	    // tells them apart.
	    retorno.append(da10 == null || da10.getValorId()==null ? "" : da10.getValorId());
	    retorno.append(da102seq == null ? "" : da102seq);
	    return retorno.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if (isLazy()) {
		    loadLazy();
	    }

	     StringBuilder result = new StringBuilder();
	     Object[] values = this.ormGetValores();
	     int index = 0;
	     // Only the five base properties are printed, for example "da102id=7;da102versao=1;...".
	     // Custom values in the array are skipped.
	     for (PropriedadeVO p : propriedades) {
	    	 if (index != 0) {
	    		 result.append(";");
	    	 }
	    	 result.append(p.getNome()).append("=").append(values[index]);
	    	 index++;
	     }
	     
	     return result.toString();
	}
}
