/*
 * Maps one row of the ab53 table onto a lazily loaded object. Each getter and setter first calls
 * loadLazy, which fetches the full record by id through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. ormQueryCreate reads the columns in propriedades order, followed by any custom
 * fields, and ormGetValores writes them back in the same order, so the array, the reader and the
 * writer must stay aligned. Two relationships are built once and cached in joins: the parent aa65
 * through ab53empresa, and the cascading child set ab531s through ab531agrup.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab53;
import cadastro.Ab531;

public abstract class Ab53Base extends EntidadeMultitec {

	/**
	 * Column order here fixes the index used by ormQueryCreate, ormGetValores and toString. Each
	 * setter reports its column's position counted from one, so ab53versao reports 2 and ab53nv
	 * reports 9. ab53empresa stores the id of aa65.
	 */
	PropriedadeVO[] propriedades = {	new PropriedadeVO("ab53id", 			   	Types.BIGINT), 
                                		new PropriedadeVO("ab53versao", 				Types.INTEGER), 
                                		new PropriedadeVO("ab53empresa", 			   	Types.BIGINT), 
                                		new PropriedadeVO("ab53codigo", 				Types.VARCHAR), 
                                		new PropriedadeVO("ab53descr", 					Types.VARCHAR), 
                                		new PropriedadeVO("ab53agrupar", 				Types.INTEGER), 
                                		new PropriedadeVO("ab53di",					Types.DATE), 
                                		new PropriedadeVO("ab53du", 				Types.VARCHAR), 
                                		new PropriedadeVO("ab53nv", 		  			Types.INTEGER)};
	
	/**
	 * Built on the first relationship request by criaRelacionamentos and reused after that.
	 */
	private List<Relacionamento> joins;

	protected Long 		ab53id;
	protected Integer	ab53versao;
	/**
	 * ormQueryCreate fills this with a lazy Aa65 that holds only the id read from ab53empresa.
	 */
	protected Aa65		aa65;
	protected String	ab53codigo;
	protected String	ab53descr;
	protected Integer	ab53agrupar;
	protected Date		ab53di;
	protected String	ab53du;
	protected Integer	ab53nv;	
	/**
	 * An EmptySet means the children are not loaded yet. getAb531s and addToAb531s replace it with
	 * a real set.
	 */
	protected Set<Ab531> ab531s; 
	
	/**
	 * With isLazy true, only the id is filled until the first getter or setter triggers loadLazy.
	 */
	public Ab53Base(Long ab53id, boolean isLazy) {
		super(isLazy);
		this.ab53id =  ab53id;
		ab53versao = 1;
		ab531s = new EmptySet<Ab531>();
    }

	
	/**
	 * Retorna o ab53id da Ab53
	 * @return ab53id
	 */
	public Long getAb53id() {
		return ab53id;
	}

	/**
	 * Seta o ab53id da Ab53
	 * @param ab53id
	 */
	public void setAb53id(Long ab53id) {
		this.ab53id = ab53id;
	}

	
	/**
	 * Retorna o ab53versao da Ab53
	 * @return ab53versao
	 */
	public Integer getAb53versao() {
		if(isLazy()) loadLazy();
		return ab53versao;
	}

	/**
	 * Seta o ab53versao da Ab53
	 * @param ab53versao
	 */
	public void setAb53versao(Integer ab53versao) {
		if(isLazy()) loadLazy();
		
		// A change is reported only after the entity has an id, so edits to an unsaved record are
		// not tracked. Setting an equal value reports nothing.
		if (getValorId() != null && !isEquals(this.ab53versao, ab53versao))
		    informeAlteracao(2);
		
		this.ab53versao = ab53versao;
	}

	
	/**
	 * Retorna o aa65 da Ab53
	 * @return aa65
	 */
	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return aa65;
	}

	/**
	 * Seta o aa65 da Ab53
	 * @param aa65
	 */
	public void setAa65(Aa65Base aa65) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.aa65, aa65))
		    informeAlteracao(3);
		
		// The parameter is typed Aa65Base because criaRelacionamentos looks up setAa65 with that
		// type. By the language rules, an Aa65Base that is not an Aa65 fails this cast.
		this.aa65 = (Aa65) aa65;
	}

	
	/**
	 * Retorna o ab53codigo da Ab53
	 * @return ab53codigo
	 */
	public String getAb53codigo() {
		if(isLazy()) loadLazy();
		return ab53codigo;
	}

	/**
	 * Seta o ab53codigo da Ab53
	 * @param ab53codigo
	 */
	public void setAb53codigo(String ab53codigo) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.ab53codigo, ab53codigo))
		    informeAlteracao(4);
		
		this.ab53codigo = ab53codigo;
	}

	
	/**
	 * Retorna o ab53descr da Ab53
	 * @return ab53descr
	 */
	public String getAb53descr() {
		if(isLazy()) loadLazy();
		return ab53descr;
	}

	/**
	 * Seta o ab53descr da Ab53
	 * @param ab53descr
	 */
	public void setAb53descr(String ab53descr) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.ab53descr, ab53descr))
		    informeAlteracao(5);
		
		this.ab53descr = ab53descr;
	}

	
	/**
	 * Retorna o ab53agrupar da Ab53
	 * @return ab53agrupar
	 */
	public Integer getAb53agrupar() {
		if(isLazy()) loadLazy();
		return ab53agrupar;
	}

	/**
	 * Seta o ab53agrupar da Ab53
	 * @param ab53agrupar
	 */
	public void setAb53agrupar(Integer ab53agrupar) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.ab53agrupar, ab53agrupar))
		    informeAlteracao(6);
		
		this.ab53agrupar = ab53agrupar;
	}

	
	/**
	 * Retorna o ab53di da Ab53
	 * @return ab53di
	 */
	public Date getAb53di() {
		if(isLazy()) loadLazy();
		return ab53di;
	}

	/**
	 * Seta o ab53di da Ab53
	 * @param ab53di
	 */
	public void setAb53di(Date ab53di) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.ab53di, ab53di))
		    informeAlteracao(7);
		
		this.ab53di = ab53di;
	}

	
	/**
	 * Retorna o ab53du da Ab53
	 * @return ab53du
	 */
	public String getAb53du() {
		if(isLazy()) loadLazy();
		return ab53du;
	}

	/**
	 * Seta o ab53du da Ab53
	 * @param ab53du
	 */
	public void setAb53du(String ab53du) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.ab53du, ab53du))
		    informeAlteracao(8);
		
		this.ab53du = ab53du;
	}

	
	/**
	 * Retorna o ab53nv da Ab53
	 * @return ab53nv
	 */
	public Integer getAb53nv() {
		if(isLazy()) loadLazy();
		return ab53nv;
	}

	/**
	 * Seta o ab53nv da Ab53
	 * @param ab53nv
	 */
	public void setAb53nv(Integer ab53nv) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.ab53nv, ab53nv))
		    informeAlteracao(9);
		
		this.ab53nv = ab53nv;
	}

	/**
	 * Retorna o ab531s da Ab53
	 * @return ab531s
	 */
	public Set<Ab531> getAb531s() {
		if(isLazy()) loadLazy();
		
		// On first access the placeholder is swapped for the set from getSetLazy, keyed on the
		// child column ab531agrup. Later calls return that same set.
		if(ab531s instanceof EmptySet)
			ab531s = new EntidadeMultitecDAO().getSetLazy(this, "ab531agrup", Ab531.class);
		
		return ab531s;
	}
 
	/**
	 * Seta o ab531s da Ab53
	 * @param ab531s
	 */
	public void setAb531s(Set<Ab531> ab531s) {
		// Stores the given set as it is, without a lazy load or a change report.
		this.ab531s = ab531s;
	}
	/**
	 * Invoked by reflection for the ab531s relationship. A null child is ignored.
	 */
	public void addToAb531s(Ab531 ab) {
	   	if(ab == null)
    		return;
	   	if(isLazy()) loadLazy();
		
		if(ab531s == null)
			ab531s = new PersistSet<Ab531>(Ab531.class);

		if(ab531s instanceof EmptySet){
			// While loadLazy is running, a fresh empty PersistSet is used instead of querying the
			// DAO. Otherwise the existing children are loaded first, so the new child joins them.
			if(inLoadLazy)
				ab531s = new PersistSet<Ab531>(Ab531.class);
			else
				ab531s = new EntidadeMultitecDAO().getSetLazy(this, "ab531agrup", Ab531.class);
		}

		// Points the child back at this parent before it is added to the set.
		ab.setAb53(this);
		
		ab531s.add(ab);
	}
	

    @Override
    public void ormQueryCreate(IResultSetControl rs, int addIndex) throws Exception {
        	// Columns are read from addIndex in propriedades order. For example, with addIndex 5
        	// the id is read from column 5 and ab53nv from column 13.
        	ab53id = rs.getLong(addIndex + 0);
		ab53versao = rs.getInteger(addIndex + 1);
		// Only the parent's id is read here; the resulting lazy Aa65 loads its other fields on
		// first use.
		aa65 = new Aa65(rs.getLong(addIndex + 2), true);
		ab53codigo = rs.getString(addIndex + 3);
		ab53descr = rs.getString(addIndex + 4);
		ab53agrupar = rs.getInteger(addIndex + 5);
		ab53di = rs.getDate(addIndex + 6);
		ab53du = rs.getString(addIndex + 7);
		ab53nv = rs.getInteger(addIndex + 8);
		

        PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
        if(campos != null){
            for (int i = 0; i < campos.length; i++) {
            	// Custom fields follow the nine fixed columns, so the i-th custom field is read at
            	// addIndex + 9 + i.
            	setCustomFieldValue(campos[i].getNome(), rs.getObject(addIndex + 9 + i, MultiSQLType.NO_TYPED), false);
        	}
        }
	}
	

	/**
	 * A missing row throws inside the try block, so it reaches the caller wrapped by the catch,
	 * like any other failure.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec ab = (new EntidadeMultitecDAO()).getInstancia(this.getClass(), getValorId());

			if(ab == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			
			this.ormDuplicarLazy(ab);
			// isLazy is cleared only after the copy succeeds, so a failed load leaves the object
			// lazy and the next access tries again.
			isLazy = false;			
			return;	
			
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copia para esta instância os valores da entidade informada.
	 * @param o Objeto oriundo do banco de dados.
	 */
	@Override
    public void ormDuplicarLazy(EntidadeMultitec o){
		// The argument must be an Ab53. References are assigned directly, so the child set object
		// is shared with the source instance.
		Ab53 ab = (Ab53) o;

		ab53id = ab.ab53id;
		ab53versao = ab.ab53versao;
		aa65 = ab.aa65;
		ab53codigo = ab.ab53codigo;
		ab53descr = ab.ab53descr;
		ab53agrupar = ab.ab53agrupar;
		ab53di = ab.ab53di;
		ab53du = ab.ab53du;
		ab53nv = ab.ab53nv;
		ab531s = ab.ab531s;
		
        PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
        if(campos != null){
        	for (int i = 0; i < campos.length; i++) {
        		setCustomFieldValue(campos[i].getNome(), ab.getCustomFieldValue(campos[i].getNome()), false );
        	}
        }
	}
	

    //Persistencia
    @Override
    public Object[] ormGetValores() {
        // The length comes from ormGetPropriedades, so slots beyond index 8 exist only when custom
        // fields are defined.
        Object[] resultado = new Object[this.ormGetPropriedades().length];

			
			resultado[0] = this.getAb53id();
			resultado[1] = this.getAb53versao();
			// Only the parent's id is stored, matching the ab53empresa column.
			resultado[2] = this.getAa65()==null?null:this.getAa65().getValorId();
			resultado[3] = this.getAb53codigo();
			resultado[4] = this.getAb53descr();
			resultado[5] = this.getAb53agrupar();
			// Converted to java.sql.Date to match the DATE type declared in propriedades.
			resultado[6] = this.getAb53di()==null? null: new java.sql.Date(this.getAb53di().getTime());
			resultado[7] = this.getAb53du();
			resultado[8] = this.getAb53nv();
			
			
			PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
			if(campos != null){
				for (int i = 0; i < campos.length; i++) {
					resultado[9 + i] = getCustomFieldValue(campos[i].getNome());
				}
			}

        return resultado;
    }
	@Override
	public String getCampoId() {
		return "ab53id";
	}
	@Override
	public Long getValorId() {
		return this.ab53id;
	}
	@Override
	public void ormSetValorId(Long ab53id) {
		this.ab53id = ab53id;
	}
	@Override
	public String ormGetCampoVersao() {
		return "ab53versao";
	}
	@Override
	public void ormSetValorVersao(int versao) {
		// Going through the setter means a version change on a saved record is reported as
		// position 2.
		this.setAb53versao(versao);
	}
	@Override
	public int ormGetValorVersao() {
		// Unboxing throws NullPointerException if ab53versao is null.
		return ab53versao;
	}

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // When custom fields exist, the array from criaPropriedadesAgrupadas is returned, and its
        // length sizes the array built in ormGetValores.
        if(super.getCustomFields(this.getClass()) != null)
            return criaPropriedadesAgrupadas(propriedades);
        else
            return propriedades;
    }
    @Override
    public String ormGetSequenceName() {
        return "ab_sequence";
    }
    @Override
    public int ormGetIndexId(int addIndex) {
        // The id is the first column of this entity's block in a result set.
        return addIndex + 0;
    }

	/**
	 * Builds two relationships. The parent aa65 joins ab53empresa to aa65id and is set through
	 * setAa65. The cascading child ab531s joins ab53id to ab531agrup and is filled through
	 * addToAb531s. A failed reflection lookup is rethrown as RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		try {
			List<Relacionamento> rs = new ArrayList<Relacionamento>(2);
			
			Relacionamento relacionamento;

			//ENTIDADE PAI
			relacionamento = new sam.types.Relacionamento();
			
			relacionamento = new sam.types.Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			relacionamento.setColunaObjeto("ab53empresa");
			relacionamento.setColunaParametro("aa65id");
			relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			rs.add(relacionamento);

                        
			//ENTIDADE FILHA - ab531s
			relacionamento = new sam.types.Relacionamento();
			relacionamento.setJoinName("ab531s");
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Ab531());
			relacionamento.setColunaObjeto("ab53id");
			relacionamento.setColunaParametro("ab531agrup");
			// The method is looked up by the runtime class of a new Ab531, so the parameter type
			// of addToAb531s must match that class exactly.
			relacionamento.setMetodo(this.getClass().getMethod("addToAb531s", relacionamento.getEntidadeDoParametro().getClass()));
			rs.add(relacionamento);

			
                        
			// Callers cannot modify the cached list.
			return Collections.unmodifiableList(rs);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> list = new ArrayList<Collection>();
		
			//ENTIDADE FILHA - ab531s
			if (!(this.ab531s instanceof EmptySet))
				list.add(ab531s);
	
			
		return list;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();

		for (Relacionamento join : joins) {
			// Matching ignores case, so "AB531S" finds ab531s. An unknown name gives null.
			if (join.getJoinName().equalsIgnoreCase(joinName))
				return join;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();

		List<Relacionamento> rs = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			// Of the two relationships, only ab531s is flagged for cascade, so the result holds
			// just that one.
			if (join.isCascadeJoin())
				rs.add(join);
		}
		return rs;
	}

	@Override
	public boolean equals(Object other) {
		// Equality compares only the parent's id and ab53codigo, not ab53id. Two records with the
		// same company and code are therefore equal. The other object is loaded through its
		// getters.
		if(this.isLazy()) loadLazy();

		if (this == other)
			return true;
		if (null == other) return false;

		if (getClass() != other.getClass())
			return false;
		final Ab53 obj = ((Ab53)other);
		
		if (this.aa65 == null) {
			if (obj.getAa65() != null)
				return false;
		} else if (obj.getAa65() == null) {
			return false;
		} else if (this.aa65.getValorId() == null){
			if (obj.getAa65().getValorId() != null)
				return false;
		}else if (!this.aa65.getValorId().equals(obj.getAa65().getValorId())){
			return false;
		}
		
		if (this.ab53codigo == null) {
			if (obj.getAb53codigo() != null)
				return false;
		} else if (!this.ab53codigo.equals(obj.getAb53codigo())) {
			return false;
		}			

		
		return true;
	}
	
	@Override
	public int hashCode() {
		if(this.isLazy()) loadLazy();
		// The hash uses the same two values as equals, joined as text. For example, aa65 id 7 with
		// code "X1" hashes the string "7X1", and a null part adds empty text.
		StringBuffer sbHash = new StringBuffer("");

		
		sbHash.append(aa65 == null ? "" : aa65.getValorId()==null ? "" : aa65.getValorId());
		
		sbHash.append(this.ab53codigo == null ? "" : this.ab53codigo);
		
		return sbHash.toString().hashCode();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public String toString(){
		if(isLazy()) loadLazy();

		int indice = 0;
		// Only the nine fixed properties are printed, even though valores may hold custom fields
		// after them. The output looks like "ab53id=10;ab53versao=1;...", and the ab53empresa
		// entry shows the parent's id.
		PropriedadeVO[] propriedade = this.propriedades;
		StringBuilder result = new StringBuilder();
		Object[] valores = this.ormGetValores();
		
		for(PropriedadeVO p : propriedade){
			if(indice != 0)
				result.append(";");
			result.append(p.getNome()).append("=").append(valores[indice]);
			indice++;
		}
			
		return result.toString();
	 }
}
