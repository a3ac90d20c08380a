/*
 * Maps one database row to a persistent entity with an id, a version counter and two foreign keys.
 * Rows are read from a result set in the column order of propriedades and written back through
 * ormGetValores in that same order. A lazy instance holds only its id until a getter, setter,
 * equals, hashCode or toString calls loadLazy, which fetches the full record through
 * EntidadeMultitecDAO and copies it in. The foreign keys are held as lazy stub entities. The joins
 * list, built once by reflection, tells the framework which column links to which entity and which
 * setter to call.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa90;
import sam.vo.cadastro.Aa901;

@SuppressWarnings("serial")
public abstract class Aa901Base extends EntidadeMultitec {

	/**
	 * Column descriptors in the fixed order used by ormQueryCreate, ormGetValores and toString; a
	 * setter's informeAlteracao argument is its property's 1-based position here, so aa901versao
	 * is 2 and aa901empresa is 4.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("aa901id",Types.BIGINT),
		new PropriedadeVO("aa901versao",Types.INTEGER),
		new PropriedadeVO("aa901agrup",Types.BIGINT),
		new PropriedadeVO("aa901empresa",Types.BIGINT)
	};

	/**
	 * Built on first use by criaRelacionamentos and then reused by every join lookup on this
	 * instance.
	 */
	private List<Relacionamento> joins;

	protected Long aa901id;
	protected Integer aa901versao;
	protected Aa90 aa90;
	protected Aa65 aa65;

	/**
	 * Sets only the id and a starting version of 1; when lazy is true the related entities stay
	 * null until loadLazy runs.
	 */
	public Aa901Base(Long p, boolean lazy) {
		super(lazy);
		this.aa901id = p;
		this.aa901versao =1;
	}

	public Long getAa901id() {
		return aa901id;
	}

	public void setAa901id(Long aa901id) {
		this.aa901id = aa901id;
	}

	public Integer getAa901versao() {
		if (isLazy()) loadLazy();
		return aa901versao;
	}

	public void setAa901versao(Integer aa901versao) {
		if (isLazy()) loadLazy();
		// The change is reported only for a record that already has an id and only when the value
		// really differs, so filling in a new record or re-setting the same value is not flagged.
		if (getValorId() != null && !isEquals(this.aa901versao,aa901versao))
			informeAlteracao(2);
		this.aa901versao = aa901versao;
	}

	public Aa90 getAa90() {
		if (isLazy()) loadLazy();
		return aa90;
	}
	
	public void setAa90(Aa90Base aa90) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa90,aa90))
			informeAlteracao(3);
		// Any Aa90Base that is not an Aa90 makes this cast throw ClassCastException; the Aa90Base
		// parameter type is the one criaRelacionamentos looks up by reflection.
		this.aa90 = (Aa90) aa90;
	}

	public Aa65 getAa65() {
		if (isLazy()) loadLazy();
		return aa65;
	}
	
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa65,aa65))
			informeAlteracao(4);
		this.aa65 = (Aa65) aa65;
	}

	/**
	 * The caller must supply the four base columns from offset in propriedades order; each foreign
	 * key becomes a lazy stub holding only the id, e.g. agrup 7 gives new Aa90(7, true), which
	 * loads its own row on first access.
	 */
	public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
		this.aa901id = rs.getLong(offset+0);
		this.aa901versao = rs.getInteger(offset+1);
		this.aa90 = new Aa90(rs.getLong(offset+2),true);
		this.aa65 = new Aa65(rs.getLong(offset+3),true);
		//Adiciona campos customizados
		PropriedadeCustom[] customprops = super.getCustomFields(this.getClass());
		//Na hora da criação dos objetos, todos os campos dinâmicos são setados.
		//Porém neste processo não é considerado a validação de amarrações 
		//obrigatórias. Já que estes campos serão setados em SEQUÊNCIA.
		if (customprops != null)
			for (int i = 0;i < customprops.length;i++)
				this.setCustomFieldValue(customprops[i].getNome(), rs.getObject(offset+4+i,MultiSQLType.NO_TYPED), false);
	}

	/**
	 * Fetches the full row for this class and id, copies it in, then clears the lazy flag; the
	 * not-found exception is thrown inside the try, so callers always see it wrapped as the cause
	 * of the generic load error.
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
	 * Copies references rather than cloning, so the related Aa90 and Aa65 objects are shared with
	 * the source, which must be an Aa901 or the cast fails.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazyOri) {
		Aa901 e = (Aa901) lazyOri;

		this.aa901id = e.aa901id;
		this.aa901versao = e.aa901versao;
		this.aa90 = e.aa90;
		this.aa65 = e.aa65;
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
	 * Foreign keys are written as the related entity's id, or null when none is set, and custom
	 * field values follow from index 4; each getter here can trigger loadLazy.
	 */
	public Object[] ormGetValores() {
		Object[] vals = new Object[this.ormGetPropriedades().length];

		vals[0]=this.getAa901id();
		vals[1]=this.getAa901versao();
		vals[2]=this.getAa90()==null?null:this.getAa90().getValorId();
		vals[3]=this.getAa65()==null?null:this.getAa65().getValorId();
		//Adiciona campos customizados
		PropriedadeCustom[] customprops = super.getCustomFields(this.getClass());
		if (customprops != null)
			for (int i = 0;i < customprops.length;i++)
				vals[4+i] = this.getCustomFieldValue(customprops[i].getNome());

		return vals;
	}

	public String getCampoId() {
		return "aa901id";
	}

	public Long getValorId() {
		return this.aa901id;
	}

	public void ormSetValorId(Long id) {
		this.aa901id = id;		
	}

	public String ormGetCampoVersao() {
		return "aa901versao";
	}

	public void ormSetValorVersao(int versao) {
		this.setAa901versao(versao);
	}

	public int ormGetValorVersao() {
		return this.aa901versao;
	}

	/**
	 * The returned array's length sizes the ormGetValores array, so with custom fields the merged
	 * descriptors decide how many slots exist.
	 */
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

	/**
	 * Positions map one to one onto id indexes, e.g. position 3 gives 3.
	 */
	@Override
	public int ormGetIndexId(int position) {
		return 0+position;
	}

	/**
	 * Links aa901agrup to aa90id and aa901empresa to aa65id, each with the setter to call on this
	 * entity, and sets no cascade flag on either; a missing setter surfaces as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento obj = new Relacionamento();

			//Apoio: não excluir!
			obj = null;

			obj  = new Relacionamento();
			obj.setJoinName("aa90");
			obj.setEntidadeDoParametro(new Aa90());
			obj.setColunaObjeto("aa901agrup");
			obj.setColunaParametro("aa90id");
			obj.setMetodo(this.getClass().getMethod("setAa90",new Class<?>[] {Aa90Base.class}));
			list.add(obj);

			obj  = new Relacionamento();
			obj.setJoinName("aa65");
			obj.setEntidadeDoParametro(new Aa65());
			obj.setColunaObjeto("aa901empresa");
			obj.setColunaParametro("aa65id");
			obj.setMetodo(this.getClass().getMethod("setAa65",new Class<?>[] {Aa65Base.class}));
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

	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Join names match ignoring case, so "AA65" finds the aa65 join; an unknown name gives null.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName)
			throws Exception {
		if (this.joins == null)
			this.joins = criaRelacionamentos();

		for (Relacionamento obj:joins)
			if (obj.getJoinName().equalsIgnoreCase(joinName))
				return obj;
		return null;
	}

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
	 * Equality ignores aa901id and the version: two objects of the same class are equal when their
	 * aa90 ids match and their aa65 ids match, with a null entity or id matching only null. This
	 * side reads its own fields after loading itself, while the other side goes through getters
	 * that may load it.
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

		Aa901 other = (Aa901) obj;
		//lista de atributos
		if (this.aa90 == null) {
			if (other.getAa90() != null)
				return false;
		} else {
			if (other.getAa90()==null)
				return false;

			if (this.aa90.getValorId()==null) {
				if (other.getAa90().getValorId()!=null)
					return false;
			} else if (!this.aa90.getValorId().equals(other.getAa90().getValorId()))
				return false;
		}
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65()==null)
				return false;

			if (this.aa65.getValorId()==null) {
				if (other.getAa65().getValorId()!=null)
					return false;
			} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		return true;
	}

	/**
	 * Joins the two related ids as text, the same fields equals compares; e.g. ids 12 and 3 give
	 * "123", and a missing entity or id adds nothing.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		StringBuffer ret =new StringBuffer("");
		ret.append(aa90==null||aa90.getValorId()==null?"":aa90.getValorId());
		ret.append(aa65==null||aa65.getValorId()==null?"":aa65.getValorId());
		return ret.toString().hashCode();
	}

	/**
	 * Only base properties are printed, e.g. aa901id=5;aa901versao=1;aa901agrup=7;aa901empresa=9,
	 * so custom values present in vals do not appear.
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
	 * No checks: this never throws ValidacaoCadastroException.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
