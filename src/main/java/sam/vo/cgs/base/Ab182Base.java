/*
 * Maps one table row with thirteen fixed columns onto a persistent entity that can start out lazy.
 * A lazy instance holds only its id, and the first getter or setter call on any other field loads
 * the stored row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Once the
 * entity has an id, each setter reports a changed value through informeAlteracao, passing that
 * field's position in propriedades. ormQueryCreate, ormGetValores and toString all depend on the
 * column order of propriedades, and custom fields come after the thirteen fixed columns. The
 * single relationship, to Ab18 through column ab182pcd, is built on first use and cached in joins.
 */
package sam.vo.cgs.base;

import java.lang.reflect.Method;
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
import cadastro.Ab18;
import cadastro.Ab182;

public abstract class Ab182Base extends EntidadeMultitec {
// tipos SQL: -5 = BIGINT, 4 = INTEGER
PropriedadeVO propriedades[]={
	 
	new PropriedadeVO("ab182id",java.sql.Types.BIGINT)
	,
	new PropriedadeVO("ab182versao",java.sql.Types.INTEGER)
	,
	new PropriedadeVO("ab182pcd",java.sql.Types.BIGINT)
	,
	new PropriedadeVO("ab182campovlr",java.sql.Types.INTEGER)
	,
	new PropriedadeVO("ab182serv",java.sql.Types.INTEGER)
	,
	new PropriedadeVO("ab182mat",java.sql.Types.INTEGER)
	,
	new PropriedadeVO("ab182subemp",java.sql.Types.INTEGER)
	,
	new PropriedadeVO("ab182bciss",java.sql.Types.INTEGER)
	,
	new PropriedadeVO("ab182txiss",java.sql.Types.INTEGER)
	,
	new PropriedadeVO("ab182iss",java.sql.Types.INTEGER)
	,
	new PropriedadeVO("ab182isento",java.sql.Types.INTEGER)
	,
	new PropriedadeVO("ab182remdev",java.sql.Types.INTEGER)
	,
	new PropriedadeVO("ab182obsvalor",java.sql.Types.INTEGER)
};

/**
 * Relationship cache. It stays null until a relationship method first calls criaRelacionamentos,
 * and is reused after that.
 */
private List<Relacionamento> joins;
/** PK */
protected Long ab182id;
/**
 * Version column, named by ormGetCampoVersao. It starts at 1 and is replaced by the stored value
 * when the row is loaded.
 */
protected Integer ab182versao;
/** Plano */
protected Ab18 ab18;
/** Cod. Valor Base  * */
protected Integer ab182campovlr;
/** Cod. Serviço  */
protected Integer ab182serv;
/** Cod. Material  */
protected Integer ab182mat;
/** Cod. Sub-empreitada  */
protected Integer ab182subemp;
/** Base de Calculo ISS  */
protected Integer ab182bciss;
/** Taxa ISS  */
protected Integer ab182txiss;
/** ISS  */
protected Integer ab182iss;
/** Isento  */
protected Integer ab182isento;
/** Remessa Devolução  */
protected Integer ab182remdev;
/** Observação do valor (quando não há campo)  */
protected Integer ab182obsvalor;


/**
 * CONSTRUTOR
 * Inicializa uma instância de Ab182
 * @param lazy - se true, define que a instância será 'lazy'. 
 * 		         Isto é, carregará os dados do registro no banco de dados apenas quando um campo não-id for manipulado.
 */
public Ab182Base(Long value, boolean lazy) {
	super(lazy);
	// The id is assigned without loadLazy, so a lazy instance can be built from just its key.
	this.ab182id = value;
	this.ab182versao = 1;
}

public Long getAb182id() {
	return ab182id;
}
public void setAb182id(Long value) {
	this.ab182id = value;
}

public Integer getAb182versao() {
	// On first access this loads the row. loadLazy clears isLazy, so later calls do not query
	// again.
	if (isLazy())
		loadLazy();
	return ab182versao;
}
public void setAb182versao(Integer value) {
	if (isLazy())
		loadLazy();
	// A change is reported only when the entity already has an id and the value really differs.
	// Here 2 is the slot of ab182versao in propriedades, and setAb182serv likewise reports 5, its
	// own slot.
	if (getValorId() != null && !isEquals(this.ab182versao, value))
		informeAlteracao(2);
	this.ab182versao = value;
}

public Ab18 getAb18() {
	if (isLazy())
		loadLazy();
	return ab18;
}
/**
 * The parameter type Ab18Base must stay as it is, because criaRelacionamentos looks this setter up
 * by that signature. The argument is cast to Ab18, so any other Ab18Base subclass throws
 * ClassCastException.
 */
public void setAb18(Ab18Base base) {
 	if (isLazy())
		loadLazy();
	  // Slot 3 is the ab182pcd column that stores the plan id.
	  if (getValorId()!=null && !isEquals(ab18, base)) 
		  informeAlteracao(3);
	  this.ab18 = (Ab18) base;

}
public Integer getAb182campovlr() {
	if (isLazy())
		loadLazy();
	return ab182campovlr;
}
public void setAb182campovlr(Integer value) {
	if (isLazy())
		loadLazy();
	if (getValorId() != null && !isEquals(this.ab182campovlr, value))
		informeAlteracao(4);
	this.ab182campovlr = value;
}
public Integer getAb182serv() {
	if (isLazy())
		loadLazy();
	return ab182serv;
}
public void setAb182serv(Integer value) {
	if (isLazy())
		loadLazy();
	if (getValorId() != null && !isEquals(this.ab182serv, value))
		informeAlteracao(5);
	this.ab182serv = value;
}
public Integer getAb182mat() {
	if (isLazy())
		loadLazy();
	return ab182mat;
}
public void setAb182mat(Integer value) {
	if (isLazy())
		loadLazy();
	if (getValorId() != null && !isEquals(this.ab182mat, value))
		informeAlteracao(6);
	this.ab182mat = value;
}
public Integer getAb182subemp() {
	if (isLazy())
		loadLazy();
	return ab182subemp;
}
public void setAb182subemp(Integer value) {
	if (isLazy())
		loadLazy();
	if (getValorId() != null && !isEquals(this.ab182subemp, value))
		informeAlteracao(7);
	this.ab182subemp = value;
}
public Integer getAb182bciss() {
	if (isLazy())
		loadLazy();
	return ab182bciss;
}
public void setAb182bciss(Integer value) {
	if (isLazy())
		loadLazy();
	if (getValorId() != null && !isEquals(this.ab182bciss, value))
		informeAlteracao(8);
	this.ab182bciss = value;
}
public Integer getAb182txiss() {
	if (isLazy())
		loadLazy();
	return ab182txiss;
}
public void setAb182txiss(Integer value) {
	if (isLazy())
		loadLazy();
	if (getValorId() != null && !isEquals(this.ab182txiss, value))
		informeAlteracao(9);
	this.ab182txiss = value;
}
public Integer getAb182iss() {
	if (isLazy())
		loadLazy();
	return ab182iss;
}
public void setAb182iss(Integer value) {
	if (isLazy())
		loadLazy();
	if (getValorId() != null && !isEquals(this.ab182iss, value))
		informeAlteracao(10);
	this.ab182iss = value;
}
public Integer getAb182isento() {
	if (isLazy())
		loadLazy();
	return ab182isento;
}
public void setAb182isento(Integer value) {
	if (isLazy())
		loadLazy();
	if (getValorId() != null && !isEquals(this.ab182isento, value))
		informeAlteracao(11);
	this.ab182isento = value;
}
public Integer getAb182remdev() {
	if (isLazy())
		loadLazy();
	return ab182remdev;
}
public void setAb182remdev(Integer value) {
	if (isLazy())
		loadLazy();
	if (getValorId() != null && !isEquals(this.ab182remdev, value))
		informeAlteracao(12);
	this.ab182remdev = value;
}
public Integer getAb182obsvalor() {
	if (isLazy())
		loadLazy();
	return ab182obsvalor;
}
public void setAb182obsvalor(Integer value) {
	if (isLazy())
		loadLazy();
	if (getValorId() != null && !isEquals(this.ab182obsvalor, value))
		informeAlteracao(13);
	this.ab182obsvalor = value;
}


/**
 * Carrega a INSTANCIA-CORRENTE a partir de um resultSet.<br/>
 * É utilizado no momento em que os dados do banco são transferidos para o objeto.
 */
@Override
public void ormQueryCreate(IResultSetControl rc, int indice) throws Exception {

	// Each read post-increments indice, so the fields must be read in exactly the order of
	// propriedades.
	this.ab182id=	rc.getLong(indice++);
	this.ab182versao=	rc.getInteger(indice++);
	// Only the plan's id is read here. Ab18 is created lazy and is not queried until one of its
	// non-id fields is used.
	this.ab18 =  new Ab18(rc.getLong(indice++),true);
	this.ab182campovlr=	rc.getInteger(indice++);
	this.ab182serv=	rc.getInteger(indice++);
	this.ab182mat=	rc.getInteger(indice++);
	this.ab182subemp=	rc.getInteger(indice++);
	this.ab182bciss=	rc.getInteger(indice++);
	this.ab182txiss=	rc.getInteger(indice++);
	this.ab182iss=	rc.getInteger(indice++);
	this.ab182isento=	rc.getInteger(indice++);
	this.ab182remdev=	rc.getInteger(indice++);
	this.ab182obsvalor=	rc.getInteger(indice++);
		
	// The custom fields are read from the columns right after the thirteen fixed ones, at
	// indice+i.
	PropriedadeCustom campos[] = super.getCustomFields(getClass());
	if (campos != null) {
		for (int i = 0; i < campos.length; i++) {
			Object o = rc.getObject(indice+i, MultiSQLType.NO_TYPED);
			setCustomFieldValue(campos[i].getNome(), o, false);
		}
	}
}

/**
 * Se atributo 'isLazy' definido com 'true' carrega todos os campos não-id com os dados do registro salvo no Banco de Dados.<br/>
 * É utilizado nos métodos GET e SET.
 */
private void loadLazy() {
	// Fetches a full copy by class and id. If the record is not found, that exception is caught
	// below and wrapped again, so callers see it as the cause of "Erro ao carregar registro
	// Lazy.".
	try {
		EntidadeMultitecDAO dao=new EntidadeMultitecDAO();
		EntidadeMultitec obj=dao.getInstancia(getClass(),getValorId());
		if (obj==null)
			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
		ormDuplicarLazy(obj);
		// isLazy is cleared only after the copy succeeds. If loading fails, the instance stays
		// lazy and the next access tries again.
		isLazy=false;
	}	catch (Exception e)	{
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
	}
}

/**
 * Duplica os atributos de Ab182 junto a instância-corrente.
 */
@Override
public void ormDuplicarLazy(EntidadeMultitec obj) {
	// obj must be an Ab182, or the cast throws ClassCastException.
	Ab182 o=(Ab182)obj;
	this.ab182id=	o.ab182id;
	this.ab182versao=	o.ab182versao;
	// The Ab18 reference is copied, not cloned, so both entities share the same plan object.
	this.ab18=	o.ab18;
	this.ab182campovlr=	o.ab182campovlr;
	this.ab182serv=	o.ab182serv;
	this.ab182mat=	o.ab182mat;
	this.ab182subemp=	o.ab182subemp;
	this.ab182bciss=	o.ab182bciss;
	this.ab182txiss=	o.ab182txiss;
	this.ab182iss=	o.ab182iss;
	this.ab182isento=	o.ab182isento;
	this.ab182remdev=	o.ab182remdev;
	this.ab182obsvalor=	o.ab182obsvalor;
	PropriedadeCustom campos[] = super.getCustomFields(getClass());
	if (campos!=null)
		for (int i=0;i<campos.length;i++) 
			setCustomFieldValue(campos[i].getNome(), o.getCustomFieldValue(campos[i].getNome()), false);

}

@Override
public Object[] ormGetValores() {
	// The array is sized from ormGetPropriedades, which counts custom fields when they exist, so
	// slots 13 and up can hold their values.
	Object[] retorno=new Object[ormGetPropriedades().length];   
	// Values are taken through the getters, so calling this on a lazy instance loads it first.
	retorno[0]=getAb182id();
	retorno[1]=getAb182versao();
	// Only the plan's id goes into column ab182pcd, and a missing plan gives null.
	retorno[2]=getAb18() == null ? null : getAb18().getValorId();
	retorno[3]=getAb182campovlr();
	retorno[4]=getAb182serv();
	retorno[5]=getAb182mat();
	retorno[6]=getAb182subemp();
	retorno[7]=getAb182bciss();
	retorno[8]=getAb182txiss();
	retorno[9]=getAb182iss();
	retorno[10]=getAb182isento();
	retorno[11]=getAb182remdev();
	retorno[12]=getAb182obsvalor();
	
	PropriedadeCustom campos[] = super.getCustomFields(getClass());
	if (campos!=null)
		for (int i=0;i<campos.length;i++) 
			retorno[13+i]=getCustomFieldValue(campos[i].getNome());
	return retorno;

}
@Override
public String getCampoId() {
	return "ab182id";
}

@Override
public Long getValorId() {
	return ab182id;
}
@Override
public void ormSetValorId(Long value) {
	this.ab182id = value;
}

@Override
public String ormGetCampoVersao() {
	return "ab182versao";
}

@Override
public void ormSetValorVersao(int versao) {
	// This goes through the setter, so a version change made by the persistence layer is also
	// reported as a change.
	this.setAb182versao(versao);
}

@Override
public int ormGetValorVersao() {
	return this.ab182versao;
}

@Override
public PropriedadeVO[] ormGetPropriedades() {
// When the class has custom fields, the fixed properties are merged with them. Otherwise the
// shared array itself is returned.
if (super.getCustomFields(getClass()) != null)
	return criaPropriedadesAgrupadas(propriedades);
else
	return propriedades;
}

@Override
public String ormGetSequenceName() {
	return "ab_sequence";
}

@Override
public int ormGetIndexId(int maxColunasSemCustom) {
	// The id is fixed column 0, shifted by the given offset. For example, an offset of 13 returns
	// 13.
	return 0 + maxColunasSemCustom;
}

/**
 * Cria a lista de relacionamentos de Ab182.
 */
private List<Relacionamento> criaRelacionamentos() {
	List<Relacionamento> retorno = new ArrayList<Relacionamento>(1);

	Relacionamento rel = null;
	try {

		rel = new Relacionamento();
		rel.setJoinName("ab18");
		// This joins column ab182pcd of this row to ab18id of Ab18.
		rel.setEntidadeDoParametro(new Ab18());
		rel.setColunaObjeto("ab182pcd");
		rel.setColunaParametro("ab18id");
		// The setter is found by reflection, by name and parameter type. Renaming setAb18 or
		// changing its signature makes this fail at run time, and the failure is wrapped in a
		// RuntimeException.
		Method metodo=getClass().getMethod("setAb18",Ab18Base.class);
		rel.setMetodo(metodo);
		retorno.add(rel);

	} catch (Exception e) {throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);}

  // Callers cannot change the cached list. ormGetRelacionamentosCascade copies it into a new list
  // when it needs a subset.
  return Collections.unmodifiableList(retorno);
}

/**
 * Retorna a lista dos relacionamentos do objeto Ab182.
 * Sempre é retornada uma lista não modificável de relacionamentos.
 */
@Override
public List<Relacionamento> ormGetAllRelacionamentos() {
	if(joins == null){
		joins = criaRelacionamentos();
	}

	return joins;
}


/**
 * Não há registros a processar em cascata; retorna null.
 */
@Override
public List<Collection> ormGetRegistrosCascade() {
	// This returns null rather than an empty list, so callers must check for null.
	return null;
}

/**
 * Retorna o relacionamento de Ab182 com o nome informado, ou null.
 * @param jname - texto utilizado para fazer a busca/comparação
 */
@Override
public Relacionamento ormGetRelacionamentoByName(String jname) throws Exception {
	if(joins == null){
		joins = criaRelacionamentos();
	}
	
	// The name is matched without regard to case, so "AB18" finds the join named "ab18".
	for (Relacionamento join : joins) {
		if(join.getJoinName().equalsIgnoreCase(jname)){
			return join;
		}
	}
	
	return null;
}

/**
 * Retorna os relacionamentos que devem ser processados em cascata.
 */
@Override
public List<Relacionamento> ormGetRelacionamentosCascade() {
if(joins == null){
	joins = criaRelacionamentos();
}

// Each call builds a new list with only the joins marked as cascade, and it may be empty.
List<Relacionamento> cascades = new ArrayList<Relacionamento>();

for (Relacionamento justitCascade : joins) {
			if (justitCascade.isCascadeJoin()) {
				cascades.add(justitCascade);
			}

		}

return cascades;
}

@Override
public boolean equals( Object object ){
// A lazy instance is loaded first so that the comparison sees the stored values.
if( isLazy() ) 
  loadLazy();
if( this == object )
  return true;
if ( null == object)
   return false;
if(getClass() != object.getClass())
return false;
Ab182 other = (Ab182)object;

// Equality uses only the plan id and ab182campovlr. ab182id and every other column are ignored, so
// two rows that share both of these values are equal. The getters called on other load it if it is
// lazy.
if (ab18 == null) {
	  if (other.getAb18() != null)
	return false;
  } else {
		if (other.getAb18() == null)
			return false ;
				if(ab18.getValorId()==null) {
					if (other.getAb18().getValorId() != null)
				return false;}
		else if(!ab18.getValorId().equals(other.getAb18().getValorId()))
			return false;
	  }


if (ab182campovlr == null) {
	  if (other.getAb182campovlr() != null)
	return false;
} else if(!ab182campovlr.equals(other.getAb182campovlr()))
  return false;


	return true;

}

@Override
public int hashCode() {
	// The hash uses the same two values as equals, so equal entities always produce the same hash.
	if (isLazy())
		loadLazy();
	int result = 17;


	StringBuffer sb=new StringBuffer("");
	// The values are joined as text. For example, plan id 7 with campovlr 12 gives "712", and so
	// does plan id 71 with campovlr 2. Such a collision only affects the hash, not equality.
	sb.append(ab18 == null ? "" : (ab18.getValorId()==null ? "" : ab18.getValorId()));
	sb.append(ab182campovlr == null ? "" : ab182campovlr);

	result = sb.toString().hashCode();

	return result;
}

/**
 * Retorna uma string contendo o conteúdo dos campos de Ab182.
 */
@Override
public String toString(){
	if (isLazy())
		loadLazy();

	StringBuilder sb=new StringBuilder();
	// Only the thirteen fixed properties are looped over, so custom field values from slot 13 on
	// are not printed. The output looks like "ab182id=5;ab182versao=1;...".
	Object valores[]=ormGetValores();
	
	int i=0;
	for (PropriedadeVO p:propriedades) {
		if (i!=0)
			sb.append(";");
		sb.append(p.getNome()).append("=").append(valores[i]);
		i++;
	}
	return sb.toString();
}

/**
 * No validation is done here, so every value passes.
 */
@Override
public void validar() throws ValidacaoCadastroException {}

}
