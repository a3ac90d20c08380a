/*
 * Maps a four-column database record linking two other entities to an object that can start as a
 * stub holding only its id; every accessor except the id getter first calls loadLazy, which
 * fetches the full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * ormQueryCreate fills the fields from a result-set row, and ormGetValores turns them back into a
 * column-ordered array. Both related entities are held as lazy stubs. Relation metadata is built
 * once and cached in joins.
 */
package sam.vo.srf.base;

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
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea70;
import sam.vo.srf.Ea701;


public abstract class Ea701Base extends EntidadeMultitec {
	/**
	 * Column order here is shared by ormQueryCreate, ormGetValores and toString: entry i maps to
	 * result column id + i and to values[i].
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ea701id", Types.BIGINT),
			new PropriedadeVO("ea701versao", Types.INTEGER),
			new PropriedadeVO("ea701mdfe", Types.BIGINT),
			new PropriedadeVO("ea701doc", Types.BIGINT),
	};

	private List<Relacionamento> joins;
	protected Long ea701id;
	protected Integer ea701versao;
	protected Ea70 ea70;
	protected Ea01 ea01;

	/**
	 * The lazy flag goes to the superclass and makes the accessors load on first use; new records
	 * start at version 1.
	 */
	public Ea701Base(Long id, boolean lazy) {
		super(lazy);
		this.ea701id = id;
		this.ea701versao = 1;
	}


	public Long getEa701id() {
		return ea701id;
			}

	public void setEa701id(Long ea701id ) {
			this.ea701id = ea701id;
	}

	public Integer getEa701versao() {
		if (isLazy()) loadLazy();
		return ea701versao;
			}

	public void setEa701versao(Integer ea701versao ) {
		if (isLazy()) loadLazy(); 
		// A change is reported only when the record has an id and the value differs; the number is
		// the property's one-based position in propriedades. The assignment runs in every case.
		if (getValorId()!=null && !isEquals(this.ea701versao, ea701versao))
			informeAlteracao(2);
			this.ea701versao = ea701versao;
	}

	public Ea70 getEa70() {
		if (isLazy()) loadLazy();
		return ea70;
			}

	/**
	 * The base-type parameter matches the reflective lookup in criaRelacionamentos, which fails if
	 * this signature changes.
	 */
	public void setEa70(Ea70Base ea70 ) {
		if (isLazy()) loadLazy(); 
		if (getValorId()!=null && !isEquals(this.ea70, ea70))
			informeAlteracao(3);
			this.ea70 = (Ea70)ea70;
	}

	public Ea01 getEa01() {
		if (isLazy()) loadLazy();
		return ea01;
			}

	public void setEa01(Ea01Base ea01 ) {
		if (isLazy()) loadLazy(); 
		if (getValorId()!=null && !isEquals(this.ea01, ea01))
			informeAlteracao(4);
			this.ea01 = (Ea01)ea01;
	}

public void ormQueryCreate(IResultSetControl rs, int id) throws Exception {
		// With id = 1, ea701id is read from column 1 and the two foreign keys from columns 3 and
		// 4.
		this.ea701id = rs.getLong(id + 0);
		this.ea701versao = rs.getInteger(id + 1);
		this.ea70 = new Ea70(rs.getLong(id + 2), true);
		this.ea01 = new Ea01(rs.getLong(id + 3), true);
		PropriedadeCustom[] propriedadeCustoms = super.getCustomFields(this.getClass());
		if(propriedadeCustoms!=null){
			// Custom fields follow the four fixed columns, starting at id + 4.
			for (int i=0; i < propriedadeCustoms.length; i++)
				super.setCustomFieldValue(propriedadeCustoms[i].getNome(),rs.getObject(id + 4 + i, MultiSQLType.NO_TYPED),false);
		}
}

private void loadLazy(){
	try{
		EntidadeMultitecDAO multitecDAO = new EntidadeMultitecDAO();
		EntidadeMultitec newObject = multitecDAO.getInstancia(this.getClass(), this.getValorId());
		if (newObject==null){
			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName() + " Id: " + this.getValorId()+ "");
		} else
			ormDuplicarLazy(newObject);
		// Cleared only after a successful copy; a missing record or DAO error ends in a
		// MultitecRuntimeException.
		this.isLazy = false;
	} catch (Exception e){
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
	}
}

public void ormDuplicarLazy(EntidadeMultitec newObject){
	// Copies references, so the related stubs are shared with the loaded object.
	Ea701 realObject = (Ea701)newObject;
	this.ea701id = realObject.ea701id;
	this.ea701versao = realObject.ea701versao;
	this.ea70 = realObject.ea70;
	this.ea01 = realObject.ea01;
	PropriedadeCustom[] propriedadeCustoms = super.getCustomFields(this.getClass());
	if(propriedadeCustoms!=null){
		for (int i=0; i < propriedadeCustoms.length; i++)
			super.setCustomFieldValue(propriedadeCustoms[i].getNome(), realObject.getCustomFieldValue(propriedadeCustoms[i].getNome()), false);
	}
}

	public Object[] ormGetValores() {
		// Sized by ormGetPropriedades, which includes custom fields when present; related entities
		// are stored as their ids.
		Object[] values = new Object[ormGetPropriedades().length];
		values[0] = this.getEa701id();
		values[1] = this.getEa701versao();
		values[2] = this.getEa70()==null ? null : this.getEa70().getValorId();
		values[3] = this.getEa01()==null ? null : this.getEa01().getValorId();
		PropriedadeCustom[] propriedadeCustoms = super.getCustomFields(this.getClass());
		if(propriedadeCustoms!=null){
			for (int i=0; i < propriedadeCustoms.length; i++)
				values[4+i] = super.getCustomFieldValue(propriedadeCustoms[i].getNome());
		}
		return values;
	}

public String getCampoId() { return "ea701id"; }
public Long getValorId() { return this.ea701id; }
public void ormSetValorId(Long novoID) {this.ea701id = novoID; }
public String ormGetCampoVersao() {return "ea701versao";}
public void ormSetValorVersao(int i) {this.setEa701versao(i); }
/**
 * Reads the field directly without a lazy load.
 */
public int ormGetValorVersao() { return this.ea701versao;}
public PropriedadeVO[] ormGetPropriedades() { if (super.getCustomFields(this.getClass())!=null) return criaPropriedadesAgrupadas(this.propriedades); else return propriedades; }
public String ormGetSequenceName() {return "ea_sequence";}
public int ormGetIndexId(int i) {return (0 + i);}
/**
 * Two non-cascading relations: ea701mdfe joins ea70id and ea701doc joins ea01id, each attached
 * through its setter found by reflection.
 */
private List<Relacionamento> criaRelacionamentos() {
    List<Relacionamento> lstRelacionamentos = new ArrayList<Relacionamento>(2);
     try {
        Relacionamento relRelacionamento = new Relacionamento();
        Relacionamento relEa70 = new Relacionamento();
        relEa70.setJoinName("ea70");
        relEa70.setEntidadeDoParametro(new Ea70());
        relEa70.setColunaObjeto("ea701mdfe");
        relEa70.setColunaParametro("ea70id");
        relEa70.setMetodo(this.getClass().getMethod("setEa70", new Class[]{Ea70Base.class}));
        lstRelacionamentos.add(relEa70);
        Relacionamento relEa01 = new Relacionamento();
        relEa01.setJoinName("ea01");
        relEa01.setEntidadeDoParametro(new Ea01());
        relEa01.setColunaObjeto("ea701doc");
        relEa01.setColunaParametro("ea01id");
        relEa01.setMetodo(this.getClass().getMethod("setEa01", new Class[]{Ea01Base.class}));
        lstRelacionamentos.add(relEa01);
        return Collections.unmodifiableList(lstRelacionamentos);
    } catch (Exception e) {
       throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
    }
}
public List<Relacionamento> ormGetAllRelacionamentos (){
    if (this.joins==null) joins = criaRelacionamentos();
	return joins;
}

public List<Collection> ormGetRegistrosCascade() {
		// No child collections are held, so nothing is returned for cascading.
		return null;
	}

public Relacionamento ormGetRelacionamentoByName (String nomeJoin) throws Exception {
        if (this.joins==null) joins = criaRelacionamentos();
         for (Relacionamento relacao: joins){
            // Names match ignoring case; null when nothing matches.
            if (relacao.getJoinName().equalsIgnoreCase(nomeJoin))
                 return relacao;
   }
     return null;
}

public List<Relacionamento> ormGetRelacionamentosCascade() {
    if (this.joins==null) joins = criaRelacionamentos();
    List<Relacionamento> lstRelacionamentos = new ArrayList<Relacionamento>();
    for (Relacionamento relacao: joins){
        if (relacao.isCascadeJoin())
             lstRelacionamentos.add(relacao);
   }
    return lstRelacionamentos;
}

public boolean equals(Object novoObjeto){
    if (isLazy()) loadLazy();
    if (this == novoObjeto) return true;
    if ( null == novoObjeto )  return false;
    if( getClass() != novoObjeto.getClass() )  return false;
    final sam.vo.srf.Ea701 ea701 = (sam.vo.srf.Ea701) novoObjeto;
    // Only the ids of the two related entities decide equality; this record's own id is ignored.
    if (this.ea70==null){
        if  (ea701.getEa70()!=null) return false;
    } else {
        if  (ea701.getEa70()==null) return false;
        if (this.ea70.getValorId()==null){
            if  (ea701.getEa70().getValorId()!=null) return false;
        } else
            if (!this.ea70.getValorId().equals(ea701.getEa70().getValorId())) return false;
    }
    if (this.ea01==null){
        if  (ea701.getEa01()!=null) return false;
    } else {
        if  (ea701.getEa01()==null) return false;
        if (this.ea01.getValorId()==null){
            if  (ea701.getEa01().getValorId()!=null) return false;
        } else
            if (!this.ea01.getValorId().equals(ea701.getEa01().getValorId())) return false;
    }
    return true;
}

public int hashCode(){
    if (isLazy()) loadLazy();
    StringBuffer hashBuffer = new StringBuffer("");
    // Hash of the related ids joined as text, matching what equals compares.
    hashBuffer.append((ea70 != null && ea70.getValorId()!=null ? ea70.getValorId() : ""));
    hashBuffer.append((ea01 != null && ea01.getValorId()!=null ? ea01.getValorId() : ""));
    return hashBuffer.toString().hashCode();
}
public String toString(){
	if (isLazy()) loadLazy();
	StringBuilder toString = new StringBuilder();
	int id=0;
	Object[] valores = ormGetValores();
	// Custom values are left out; only the fixed properties are printed.
	for (PropriedadeVO propriedadeVO : propriedades) {
		if (id != 0)
			toString.append(";");
		toString.append(propriedadeVO.getNome()).append("=").append(valores[id]);
		id++;
	}
	return toString.toString();
}

/**
 * No checks are made before saving.
 */
public void validar() throws ValidacaoCadastroException{}

}
