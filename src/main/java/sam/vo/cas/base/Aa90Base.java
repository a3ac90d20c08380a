/*
 * Maps a row with an id, a version, four text columns and an integer to a persistent entity. The
 * entity also owns a set of Aa901 rows that point back to it through their aa901agrup column. Like
 * Aa901Base, a lazy instance holds only its id until a getter, setter, equals, hashCode or
 * toString calls loadLazy. The child set starts as an EmptySet placeholder, replaced by a
 * DAO-backed set or a fresh PersistSet on first read or add. ormGetRegistrosCascade and the single
 * cascade join expose those children to the framework together with this record.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.cadastro.Aa90;
import sam.vo.cadastro.Aa901;

@SuppressWarnings("serial")
public abstract class Aa90Base extends EntidadeMultitec {

	/**
	 * Order used by ormQueryCreate, ormGetValores and toString; setter change indexes are 1-based
	 * positions here, from 2 for aa90versao to 7 for aa90nv.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("aa90id",Types.BIGINT),
		new PropriedadeVO("aa90versao",Types.INTEGER),
		new PropriedadeVO("aa90sistema",Types.VARCHAR),
		new PropriedadeVO("aa90codigo",Types.VARCHAR),
		new PropriedadeVO("aa90nome",Types.VARCHAR),
		new PropriedadeVO("aa90du",Types.VARCHAR),
		new PropriedadeVO("aa90nv",Types.INTEGER)
	};

	private List<Relacionamento> joins;

	protected Long aa90id;
	protected Integer aa90versao;
	protected String aa90sistema;
	protected String aa90codigo;
	protected String aa90nome;
	protected String aa90du;
	protected Integer aa90nv;
	/**
	 * Holds an EmptySet marker until loaded; getAa901s, addToAa901s and ormGetRegistrosCascade all
	 * test for that marker.
	 */
	protected Set<Aa901> aa901s;

	/**
	 * Besides the id and version 1, installs the EmptySet marker so the child set is fetched only
	 * on demand.
	 */
	public Aa90Base(Long p, boolean lazy) {
		super(lazy);
		this.aa90id = p;
		this.aa90versao =1;
		this.aa901s = new EmptySet<Aa901>();
	}

	public Long getAa90id() {
		return aa90id;
	}

	public void setAa90id(Long aa90id) {
		this.aa90id = aa90id;
	}

	public Integer getAa90versao() {
		if (isLazy()) loadLazy();
		return aa90versao;
	}

	public void setAa90versao(Integer aa90versao) {
		if (isLazy()) loadLazy();
		// As in every setter here, only a record with an id and a differing value is reported,
		// passing the property's position.
		if (getValorId() != null && !isEquals(this.aa90versao,aa90versao))
			informeAlteracao(2);
		this.aa90versao = aa90versao;
	}

	public String getAa90sistema() {
		if (isLazy()) loadLazy();
		return aa90sistema;
	}

	public void setAa90sistema(String aa90sistema) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa90sistema,aa90sistema))
			informeAlteracao(3);
		this.aa90sistema = aa90sistema;
	}

	public String getAa90codigo() {
		if (isLazy()) loadLazy();
		return aa90codigo;
	}

	public void setAa90codigo(String aa90codigo) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa90codigo,aa90codigo))
			informeAlteracao(4);
		this.aa90codigo = aa90codigo;
	}

	public String getAa90nome() {
		if (isLazy()) loadLazy();
		return aa90nome;
	}

	public void setAa90nome(String aa90nome) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa90nome,aa90nome))
			informeAlteracao(5);
		this.aa90nome = aa90nome;
	}

	public String getAa90du() {
		if (isLazy()) loadLazy();
		return aa90du;
	}

	public void setAa90du(String aa90du) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa90du,aa90du))
			informeAlteracao(6);
		this.aa90du = aa90du;
	}

	public Integer getAa90nv() {
		if (isLazy()) loadLazy();
		return aa90nv;
	}

	public void setAa90nv(Integer aa90nv) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa90nv,aa90nv))
			informeAlteracao(7);
		this.aa90nv = aa90nv;
	}

	/**
	 * Swaps the marker for the set getSetLazy returns for the aa901agrup column of this record;
	 * once swapped, later calls return that same set.
	 */
	public Set<Aa901> getAa901s() {
		if (isLazy()) loadLazy();
		if (this.aa901s instanceof EmptySet<?>)
			this.aa901s = new EntidadeMultitecDAO().getSetLazy(this,"aa901agrup", Aa901.class);
		return this.aa901s;
	}
	
	/**
	 * Stores the set as given, with no lazy load and no change report; after a null here,
	 * addToAa901s starts a new PersistSet.
	 */
	public void setAa901s(Set<Aa901> aa901s) {
		this.aa901s = aa901s;
	}
	
	/**
	 * Null children are ignored. While inLoadLazy is set the marker becomes an empty PersistSet,
	 * otherwise the DAO-loaded set, so existing children stay in it. The child's back-reference is
	 * set before adding, so after adding child c, c.getAa90() returns this.
	 */
	public void addToAa901s (Aa901 aa90aa901s) {
		if (aa90aa901s ==null)
			return;
		if (isLazy()) loadLazy();
		
		if (this.aa901s == null)
			this.aa901s = new PersistSet<Aa901>(Aa901.class);
		if (this.aa901s instanceof EmptySet<?>)
			if (inLoadLazy)
				this.aa901s = new PersistSet<Aa901>(Aa901.class);
			else
				this.aa901s = new EntidadeMultitecDAO().getSetLazy(this,"aa901agrup", Aa901.class);

		aa90aa901s.setAa90(this);
		this.aa901s.add(aa90aa901s);
	}

	/**
	 * Reads seven base columns from offset in propriedades order, with custom fields from
	 * offset+7; the child set is not read here.
	 */
	public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
		this.aa90id = rs.getLong(offset+0);
		this.aa90versao = rs.getInteger(offset+1);
		this.aa90sistema = rs.getString(offset+2);
		this.aa90codigo = rs.getString(offset+3);
		this.aa90nome = rs.getString(offset+4);
		this.aa90du = rs.getString(offset+5);
		this.aa90nv = rs.getInteger(offset+6);
		//Adiciona campos customizados
		PropriedadeCustom[] customprops = super.getCustomFields(this.getClass());
		//Na hora da criação dos objetos, todos os campos dinâmicos são setados.
		//Porém neste processo não é considerado a validação de amarrações 
		//obrigatórias. Já que estes campos serão setados em SEQUÊNCIA.
		if (customprops != null)
			for (int i = 0;i < customprops.length;i++)
				this.setCustomFieldValue(customprops[i].getNome(), rs.getObject(offset+7+i,MultiSQLType.NO_TYPED), false);
	}

	/**
	 * The fetched row overwrites every field, the child set included, and any failure comes out
	 * wrapped as the generic load error.
	 */
	private void loadLazy() {
		EntidadeMultitec entidade = null;
		try {
			entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(),this.getValorId());
			if (entidade == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: "+this.getValorId()+"");
			this.ormDuplicarLazy(entidade);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	/**
	 * Copies references, so the child set object itself is shared with the loaded instance rather
	 * than copied.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazyOri) {
		Aa90 e = (Aa90) lazyOri;

		this.aa90id = e.aa90id;
		this.aa90versao = e.aa90versao;
		this.aa90sistema = e.aa90sistema;
		this.aa90codigo = e.aa90codigo;
		this.aa90nome = e.aa90nome;
		this.aa90du = e.aa90du;
		this.aa90nv = e.aa90nv;
		this.aa901s = e.aa901s;
		//Adiciona campos customizados
		PropriedadeCustom[] customprops = super.getCustomFields(this.getClass());
		//Na hora da criação dos objetos, todos os campos dinâmicos são setados.
		//Porém neste processo não é considerado a validação de amarrações 
		//obrigatórias. Já que estes campos serão setados em SEQUÊNCIA.
		if (customprops != null)
			for (int i = 0;i < customprops.length;i++)
				this.setCustomFieldValue(customprops[i].getNome(), e.getCustomFieldValue(customprops[i].getNome()), false);
	}

	/**
	 * Slots 0 to 6 follow propriedades and custom values start at 7; the child set has no slot in
	 * the row.
	 */
	public Object[] ormGetValores() {
		Object[] vals = new Object[this.ormGetPropriedades().length];

		vals[0]=this.getAa90id();
		vals[1]=this.getAa90versao();
		vals[2]=this.getAa90sistema();
		vals[3]=this.getAa90codigo();
		vals[4]=this.getAa90nome();
		vals[5]=this.getAa90du();
		vals[6]=this.getAa90nv();
		//Adiciona campos customizados
		PropriedadeCustom[] customprops = super.getCustomFields(this.getClass());
		if (customprops != null)
			for (int i = 0;i < customprops.length;i++)
				vals[7+i] = this.getCustomFieldValue(customprops[i].getNome());

		return vals;
	}

	public String getCampoId() {
		return "aa90id";
	}

	public Long getValorId() {
		return this.aa90id;
	}

	public void ormSetValorId(Long id) {
		this.aa90id = id;		
	}

	public String ormGetCampoVersao() {
		return "aa90versao";
	}

	public void ormSetValorVersao(int versao) {
		this.setAa90versao(versao);
	}

	public int ormGetValorVersao() {
		return this.aa90versao;
	}

	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customprops = super.getCustomFields(this.getClass());
		if (customprops != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int position) {
		return 0+position;
	}

	/**
	 * Declares one join flagged cascade, linking aa90id to the child's aa901agrup column and
	 * naming addToAa901s as the method to call, looked up with the Aa901 instance's class as its
	 * parameter type.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento obj = new Relacionamento();

			//Apoio: não excluir!
			obj = null;

			obj  = new Relacionamento();
			obj.setJoinName("aa901s");
			obj.setCascadeJoin(true);
			obj.setEntidadeDoParametro(new Aa901());
			obj.setColunaObjeto("aa90id");
			obj.setColunaParametro("aa901agrup");
			obj.setMetodo(this.getClass().getMethod("addToAa901s",new Class<?>[] {obj.getEntidadeDoParametro().getClass()}));
			list.add(obj);

			return Collections.unmodifiableList(list);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}

	/**
	 * The child set is included only once it has been loaded or added to; while the marker is in
	 * place the list is empty. The field is read directly, so this never triggers loadLazy.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> regs = new ArrayList<Collection>();
		if (!(this.aa901s instanceof EmptySet))
			regs.add(this.aa901s);
		return regs;
	}

	public Relacionamento ormGetRelacionamentoByName(String joinName)
			throws Exception {
		if (this.joins == null)
			this.joins = criaRelacionamentos();

		for (Relacionamento obj:joins)
			if (obj.getJoinName().equalsIgnoreCase(joinName))
				return obj;
		return null;
	}

	/**
	 * The one aa901s join is flagged cascade here, so the result holds that join.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();

		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento obj:joins)
			if (obj.isCascadeJoin())
				list.add(obj);
		return list;
	}

	/**
	 * Identity is the pair aa90sistema and aa90codigo, with null matching only null; id, name and
	 * the other columns are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		Aa90 other = (Aa90) obj;
		//lista de atributos
		if (this.aa90sistema == null) {
			if (other.getAa90sistema() != null)
				return false;
		} else if (!this.aa90sistema.equals(other.getAa90sistema()))
			return false;
		if (this.aa90codigo == null) {
			if (other.getAa90codigo() != null)
				return false;
		} else if (!this.aa90codigo.equals(other.getAa90codigo()))
			return false;
		return true;
	}

	/**
	 * Concatenates the same two fields equals compares, e.g. "X" and "10" hash as "X10", so equal
	 * objects hash alike.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		StringBuffer ret =new StringBuffer("");
		ret.append(aa90sistema==null?"":aa90sistema);
		ret.append(aa90codigo==null?"":aa90codigo);
		return ret.toString().hashCode();
	}

	/**
	 * Prints the seven base properties only; the child set and custom fields do not appear.
	 */
	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		StringBuilder ret = new StringBuilder();
		int i=0;

		Object[] vals=this.ormGetValores();

		for (PropriedadeVO prop:this.propriedades){
			if (i!=0)
				ret.append(";");
			ret.append(prop.getNome()).append("=").append(vals[i]);
			i++;
		}

		return ret.toString();
	}

	/**
	 * No validation rules: it never throws.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
